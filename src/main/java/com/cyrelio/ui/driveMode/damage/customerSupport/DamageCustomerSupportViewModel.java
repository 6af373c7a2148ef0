/*
 * Keeps the booking and user repositories passed to its constructor in public final fields. It
 * defines no further state or methods beyond its base view model.
 */
package com.cyrelio.ui.driveMode.damage.customerSupport;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;

public final class DamageCustomerSupportViewModel extends BaseViewModel {

    public final BookingRepository bookingRepository;
    public final UserRepository userRepository;

    public DamageCustomerSupportViewModel(BookingRepository bookingRepository, UserRepository userRepository) {
        super();
        this.bookingRepository = bookingRepository;
        this.userRepository = userRepository;
    }
}
