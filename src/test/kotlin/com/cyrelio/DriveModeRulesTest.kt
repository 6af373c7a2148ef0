package com.cyrelio

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.booking.BookingException.BookingError
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.time.Instant

/** What the server allows during a ride and around it, as the booking repository hands it to the drive-mode screens. */
@RunWith(AndroidJUnit4::class)
class DriveModeRulesTest : AppTest() {
    private fun refusal(action: suspend () -> Unit) = runCatching { runBlocking { action() } }.exceptionOrNull()

    @Test
    fun onlyABookingThatHasBegunOpensEndsOrGivesThePinAndItsStartStays() = runBlocking {
        get<AuthorizationRepository>().login("anna@carshare.example", "Welcome123!", "captcha")
        get<UserRepository>().fetchUser()
        val bookings = get<BookingRepository>()
        val now = Instant.now()
        val later = bookings.createBooking(3528000012345678, now.plus(Duration.ofHours(3)), now.plus(Duration.ofHours(4)), null, "car-ams-01", false)
        val ride = bookings.createBooking(3528000012345678, now.minusSeconds(60), now.plus(Duration.ofHours(2)), null, "car-ams-03", false)

        // A booking that has not begun: no doors, no end, no fuel card; it may be cancelled, not ended.
        assertTrue(refusal { bookings.unlockCar(later.bookingId) } != null)
        assertTrue(refusal { bookings.endBooking(later.bookingId) } != null)
        assertTrue(refusal { bookings.getFuelCardPinCode(later) } != null)
        bookings.allowedBookingOperations(later.bookingId.toString(), true)!!.let { assertTrue(it.canCancel && !it.end) }

        // The ride: its start can't move, its end can; then it ends, and ends once.
        bookings.unlockCar(ride.bookingId)
        assertEquals(8765, bookings.getFuelCardPinCode(ride))
        val earlier = Booking.copy(ride, ride.startTime - 3_600_000, 0L, null, null, null, 511 and 4.inv())
        assertEquals("error.booking.change_start_after_begin", (refusal { bookings.updateBooking(ride.bookingId, earlier) } as BookingError).errorCode)
        bookings.allowedBookingOperations(ride.bookingId.toString(), true)!!.let { assertTrue(!it.canCancel && it.end) }
        bookings.endBooking(ride.bookingId)
        assertFalse(bookings.allowedBookingOperations(ride.bookingId.toString(), true)!!.end)
        assertTrue(refusal { bookings.lockCar(ride.bookingId) } != null)
    }
}
