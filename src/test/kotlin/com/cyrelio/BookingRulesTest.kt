/*
 * Checks, without any screens, the error codes BookingRepository gives for a booking the server
 * refuses, and that a booking right after an existing one goes through. One booking of car-ams-01
 * from start to start + 3h is made first, and every attempt after it is measured in hours from
 * start, two hours from now.
 */
package com.cyrelio

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.booking.BookingException.BookingError
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.time.Instant

/** The server's answers to a booking that can't be made, as the booking repository hands them to the screen. */
@RunWith(AndroidJUnit4::class)
class BookingRulesTest : AppTest() {
    @Test
    fun anOverlappingWindowAnEndBeforeTheStartAndAnotherCustomersCardAreRefused() = runBlocking {
        get<AuthorizationRepository>().login("anna@carshare.example", "Welcome123!", "captcha")
        get<UserRepository>().fetchUser()
        val bookings = get<BookingRepository>()
        val start = Instant.now().plus(Duration.ofHours(2))
        // A booking that succeeds leaves exceptionOrNull null, and casting null to BookingError
        // throws, so an unexpected success fails the test instead of returning a code; any other
        // exception type fails the cast the same way.
        fun refusal(card: Long, from: Instant, until: Instant) =
            runCatching { runBlocking { bookings.createBooking(card, from, until, null, "car-ams-01", false) } }
                .exceptionOrNull().let { (it as BookingError).errorCode }

        bookings.createBooking(3528000012345678, start, start.plus(Duration.ofHours(3)), "Keys at the desk", "car-ams-01", false)
        // The window from start + 2h to start + 5h overlaps the last hour of the first booking.
        assertEquals("error.booking.unavailable_time_slot", refusal(3528000012345678, start.plus(Duration.ofHours(2)), start.plus(Duration.ofHours(5))))
        // The window ends at + 8h, before its start at + 9h.
        assertEquals("error.booking.invalid_times", refusal(3528000012345678, start.plus(Duration.ofHours(9)), start.plus(Duration.ofHours(8))))
        // The window from + 9h to + 10h is free and ordered, so only the card, the other driver's,
        // is at fault.
        assertEquals("error.booking.not_allowed", refusal(5001000000000013, start.plus(Duration.ofHours(9)), start.plus(Duration.ofHours(10))))
        // The window after the booking is free.
        assertEquals("car-ams-01", bookings.createBooking(3528000012345678, start.plus(Duration.ofHours(3)), start.plus(Duration.ofHours(4)), null, "car-ams-01", false).car.id)
    }
}
