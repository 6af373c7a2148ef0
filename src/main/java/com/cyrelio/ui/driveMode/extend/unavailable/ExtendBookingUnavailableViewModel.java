/*
 * Stores the extended booking and the booking and user repositories given to its constructor, for
 * the extension-unavailable screen. It defines no behaviour of its own, and each reference is
 * final, so none can be replaced after construction.
 */
package com.cyrelio.ui.driveMode.extend.unavailable;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.ui.BaseViewModel;

public final class ExtendBookingUnavailableViewModel extends BaseViewModel {
    public final BookingRepository bookingRepository;
    public final Booking extendedBooking;
    public final UserRepository userManager;

    public ExtendBookingUnavailableViewModel(Booking extendedBooking, BookingRepository bookingRepository, UserRepository userManager) {
        this.extendedBooking = extendedBooking;
        this.bookingRepository = bookingRepository;
        this.userManager = userManager;
    }
}
