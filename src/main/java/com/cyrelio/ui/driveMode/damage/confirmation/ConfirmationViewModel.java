/*
 * Keeps the booking repository passed to its constructor in a public final field and adds no
 * behaviour beyond its base view model.
 */
package com.cyrelio.ui.driveMode.damage.confirmation;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.ui.BaseViewModel;

public final class ConfirmationViewModel extends BaseViewModel {

    public final BookingRepository bookingRepository;

    public ConfirmationViewModel(BookingRepository bookingRepository) {
        super();
        this.bookingRepository = bookingRepository;
    }
}
