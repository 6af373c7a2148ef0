/*
 * Picks which of two one-shot events to fire for a booking as soon as the view model is built. It
 * fires extendableEvent when the booking id equals the active booking id from PreferenceMigrator,
 * and notExtendableEvent otherwise.
 */
package com.cyrelio.ui.driveMode.decider;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

import app.util5.AppUtils;

import storage.PreferenceMigrator;

public final class DriveModeDeciderViewModel extends BaseViewModel {
    public final SingleLiveEvent<Unit> extendableEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> notExtendableEvent = new SingleLiveEvent<>();

    public DriveModeDeciderViewModel(Booking booking, BookingRepository bookingRepository, PreferenceMigrator sharedPreferencesUtil) {
        AppUtils.checkParameterIsNotNull(booking, "booking");
        AppUtils.checkParameterIsNotNull(bookingRepository, "bookingRepository");
        AppUtils.checkParameterIsNotNull(sharedPreferencesUtil, "sharedPreferencesUtil");
        // Assigned for every booking before the comparison, whether or not it turns out to be the
        // active one, so the shared repository holds it whichever event fires.
        bookingRepository.selectedBooking = booking;
        if (booking.bookingId == sharedPreferencesUtil.getActiveBookingId()) {
            this.extendableEvent.setValue(null);
        } else {
            this.notExtendableEvent.setValue(null);
        }
    }
}
