/*
 * Builds a new UpcomingBookingRemotePagingSource on each invoke, using the data source's booking
 * API and car repository, because a paging source that has been used up cannot be reused.
 */
package com.cyrelio.repository.booking

import androidx.paging.PagingSource
import com.cyrelio.sharedmodels.booking.Booking

internal class UpcomingBookingPagingSourceFactory(
    private val dataSource: BookingDataSource
) : () -> PagingSource<Int, Booking> {

    override fun invoke(): PagingSource<Int, Booking> {
        return UpcomingBookingRemotePagingSource(
            bookingApi = this@UpcomingBookingPagingSourceFactory.dataSource.bookingApi,
            carRepository = this@UpcomingBookingPagingSourceFactory.dataSource.carRepository
        )
    }
}
