/*
 * Holds one BookingRepository, checked to be non-null when constructed and exposed as a public
 * final field for direct use.
 */
package booking;

import com.cyrelio.repository.booking.BookingRepository;

import app.util5.AppUtils;

public final class BookingRepositoryHolder {
   public final BookingRepository bookingRepository;

   public BookingRepositoryHolder(BookingRepository bookingRepository) {
      AppUtils.checkParameterIsNotNull(bookingRepository, "bookingRepository");
      this.bookingRepository = bookingRepository;
   }
}
