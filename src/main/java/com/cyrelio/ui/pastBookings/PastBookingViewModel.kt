/*
 * Turns the repository's past-bookings paging flow into adapter items, passing each page through a
 * converter along with the context and translated labels for today and tomorrow. The result is
 * cached in the view model scope so that collectors share one stream.
 */
package com.cyrelio.ui.pastBookings

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import booking.BookingRepositoryHolder
import com.cyrelio.Translator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.adapters.BookingAdapterItem
import kotlinx.coroutines.flow.map

class PastBookingViewModel(
    context: Context,
    getPastBookings: BookingRepositoryHolder,
    translationsProvider: Translator,
) : BaseViewModel() {

    private val translations = translationsProvider

    /**
     * The labels are translated again on every new PagingData emission, not just once.
     */
    var pagingData = getPastBookings.bookingRepository.getPastBookingsPaging().map { pagingData ->
        BookingAdapterItem.toPastPaging(
            context,
            pagingData,
            translations.translate("date_today"),
            translations.translate("date_tomorrow")
        )
    }.cachedIn(viewModelScope)
}
