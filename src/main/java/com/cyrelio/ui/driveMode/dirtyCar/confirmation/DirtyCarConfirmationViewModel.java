/*
 * Holds the booking repository for the dirty-car confirmation screen and adds no state or
 * behaviour of its own beyond that reference.
 */
package com.cyrelio.ui.driveMode.dirtyCar.confirmation;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.ui.BaseViewModel;

public final class DirtyCarConfirmationViewModel extends BaseViewModel {
    public final BookingRepository bookingRepository;

    public DirtyCarConfirmationViewModel(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }
}
