package com.cyrelio.ui.driveMode.extend.confirmation;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

public final class ExtendBookingConfirmationViewModel extends BaseViewModel {
    public final BookingRepository bookingRepository;
    public final Booking extendedBooking;
    /**
     * The booking is fixed at construction. updateEvent starts empty and carries no payload beyond
     * Unit.
     */
    public final SingleLiveEvent<Unit> updateEvent;

    public ExtendBookingConfirmationViewModel(Booking extendedBooking, BookingRepository bookingRepository) {
        this.extendedBooking = extendedBooking;
        this.bookingRepository = bookingRepository;
        this.updateEvent = new SingleLiveEvent<>();
    }
}
