/*
 * View model for the lock/unlock confirmation screen; it holds the BookingRepository passed to its
 * constructor and adds no other state or behaviour.
 */
package com.cyrelio.ui.driveMode.lockUnlockConfirmation;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;

public final class LockUnlockConfirmationViewModel extends BaseViewModel {

    public final BookingRepository bookingRepository;

    public LockUnlockConfirmationViewModel(BookingRepository bookingRepository) {
        AppUtils.checkParameterIsNotNull(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
    }
}
