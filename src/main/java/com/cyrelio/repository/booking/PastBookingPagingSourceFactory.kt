/*
 * Builds a new PastBookingRemotePagingSource on each invoke, using the booking API and car
 * repository held by the data source, because a paging source cannot be reused once it has been
 * invalidated.
 */
package com.cyrelio.repository.booking

import androidx.paging.PagingSource
import com.cyrelio.sharedmodels.booking.Booking

internal class PastBookingPagingSourceFactory(
    private val dataSource: BookingDataSource
) : () -> PagingSource<Int, Booking> {

    override fun invoke(): PagingSource<Int, Booking> {
        return PastBookingRemotePagingSource(
            bookingApi = this@PastBookingPagingSourceFactory.dataSource.bookingApi,
            carRepository = this@PastBookingPagingSourceFactory.dataSource.carRepository
        )
    }
}
