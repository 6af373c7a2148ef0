/*
 * Loads booking history from the booking API, ten entries per request and forward only, and maps
 * each entry to a Booking using the car repository's images and favourite ids. The first load has
 * no key and asks for page 0. The next key comes from the page number and total that the server
 * reports. IO and HTTP failures become error results, so they are not thrown.
 */
package com.cyrelio.repository.booking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrelio.network.retrofit.api.BookingApi
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.sharedmodels.booking.Booking
import java.io.IOException
import mappers.toPastBooking
import retrofit2.HttpException

class PastBookingRemotePagingSource (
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

            val response = bookingApi.getBookingHistory(page = pageNumber, pageSize = 10)
            val pagerResults = response.body()

            // Null entries in the result list are dropped, and a null body or a null list gives an
            // empty page.
            val bookingsInPage = pagerResults?.results?.mapNotNull {
                it?.toPastBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds)
            } ?: emptyList()

            val page = pagerResults?.page ?: 0
            val totalResults = pagerResults?.totalResults ?: 0
            // Page 2 with 25 results gives 20 < 25, so the next key is 3. Page 3 gives 30, which
            // is not below 25, so null ends paging. A null body gives page 0 and total 0, which
            // ends paging at once.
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
