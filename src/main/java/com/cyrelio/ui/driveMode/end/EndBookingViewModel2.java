/*
 * Exposes the booking repository's currently selected booking to the end-booking screen. Each
 * getBooking call fetches it again from the repository, with no local copy kept.
 */
package com.cyrelio.ui.driveMode.end;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.ui.BaseViewModel;

public final class EndBookingViewModel2 extends BaseViewModel {
    public final BookingRepository bookingRepository;

    public EndBookingViewModel2(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    public final Booking getBooking() {
        return this.bookingRepository.getSelectedBooking();
    }
}
