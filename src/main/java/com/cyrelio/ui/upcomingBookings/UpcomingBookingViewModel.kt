/*
 * Exposes upcoming bookings as a paged stream: each PagingData from the repository is turned into
 * adapter items, with translated labels for today and tomorrow. The stream is then cached in the
 * view model's scope.
 */
package com.cyrelio.ui.upcomingBookings

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyrelio.Translator
import booking.BookingRepositoryWrapper
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.adapters.BookingAdapterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpcomingBookingViewModel(
    context: Context,
    getUpcomingBookingsPaginated: BookingRepositoryWrapper,
    val translationsProvider: Translator
) : BaseViewModel() {
    var pagingItems: Flow<PagingData<BookingAdapterItem>> = getUpcomingBookingsPaginated.bookingRepository.getUpcomingBookingsPaging()
        .map { pagingData ->
            BookingAdapterItem.toUpcomingPaging(
                context,
                pagingData,
                translationsProvider.translate("date_today"),
                translationsProvider.translate("date_tomorrow")
            )
        }
        .cachedIn(scope = viewModelScope)
}
