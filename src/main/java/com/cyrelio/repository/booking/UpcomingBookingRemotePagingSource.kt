/*
 * Loads upcoming bookings from the booking API, ten per request and forward only, and maps them to
 * Bookings using the car images and favourite ids from the car repository. Keys start at 0. The
 * next key comes from the page number and total that the server reports. IO and HTTP failures
 * become error results.
 */
package com.cyrelio.repository.booking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrelio.network.retrofit.api.BookingApi
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.booking.StatusType
import java.io.IOException
import mappers.toBooking
import retrofit2.HttpException

class UpcomingBookingRemotePagingSource(
    private val bookingApi: BookingApi,
    private val carRepository: CarRepository
) : PagingSource<Int, Booking>() {
    /**
     * Paging only runs forward from the first page, so a refresh starts over from there.
     */
    override fun getRefreshKey(state: PagingState<Int, Booking>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Booking> {

        return try {

            val pageNumber: Int = params.key ?: 0

            val response = bookingApi.getBookingUpcoming(page = pageNumber, pageSize = 10)
            val pagerResults = response.body()

            // Completed and cancelled-completed bookings are dropped after mapping. The next key
            // still follows the server's total, so a page can hold fewer than ten bookings, or
            // none at all, while paging goes on.
            val bookingsInPage = pagerResults?.results?.mapNotNull {
                it?.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds)
            }?.filter { it.status != StatusType.COMPLETED && it.status != StatusType.CANCELLED_COMPLETED }
                ?: emptyList()

            val page = pagerResults?.page ?: 0
            val totalResults = pagerResults?.totalResults ?: 0
            val nextPage = if ((page * 10) < totalResults) {
                page + 1
            } else {
                null // we've reached the end
            }

            LoadResult.Page(
                data = bookingsInPage,
                prevKey = null, // only paging forward
                nextKey = nextPage
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
