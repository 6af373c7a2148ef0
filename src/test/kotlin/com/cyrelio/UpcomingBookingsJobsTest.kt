/*
 * Drives MainActivity's booking screens under Robolectric at a fixed phone-sized screen. Bookings
 * are made through the repositories before the activity starts. signedInWith logs a test account
 * in, fetches its user, creates each booking and then opens MainActivity, so every screen sees the
 * bookings on its first load. List rows are found by the text of one of their views, and
 * settleUntil waits for lists and buttons before they are tapped. Results are read back through
 * BookingRepository and CarRepository.
 */
package com.cyrelio

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A driver's upcoming bookings and trip history: the lists, a booking's details, changing and cancelling it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class UpcomingBookingsJobsTest : AppTest() {
    /**
     * Truncated to the hour, so bookings start on whole hours. Two days ahead is shown as free to
     * cancel in the cancel test.
     */
    private val inTwoDays: Instant = Instant.now().truncatedTo(ChronoUnit.HOURS).plus(Duration.ofDays(2))

    /** The driver books these cars (car id to start) for three hours each, then opens the app. */
    private fun signedInWith(email: String, card: Long, vararg bookings: Pair<String, Instant>): MainActivity {
        returningDevice()
        runBlocking {
            get<AuthorizationRepository>().login(email, "Welcome123!", "captcha")
            get<UserRepository>().fetchUser()
            // Each booking ends three hours after its start and is charged to the card passed in.
            // With no bookings the card is not used.
            bookings.forEach { (car, start) -> get<BookingRepository>().createBooking(card, start, start.plus(Duration.ofHours(3)), null, car, false) }
        }
        return start(MainActivity::class.java)
    }

    private fun anna(vararg bookings: Pair<String, Instant>) = signedInWith("anna@carshare.example", 3528000012345678, *bookings)

    /** Another customer books the car first. */
    private fun ottoBooks(car: String, start: Instant, hours: Long) = signedInWith("otto@carshare.example", 5001000000000011).let {
        // Made while the other customer's session is current. The booking ends after the given
        // hours rather than the fixed three.
        runBlocking { get<BookingRepository>().createBooking(5001000000000011, start, start.plus(Duration.ofHours(hours)), null, car, false) }
    }

    /**
     * Maps the text of the given view in each attached row to that row. Rows without the view are
     * skipped, a missing list gives an empty map, and rows with equal text keep only the last.
     */
    private fun Activity.rows(textId: Int): Map<String, View> =
        findViewById<RecyclerView>(R.id.upcomingBookingsRecyclerView)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .mapNotNull { row -> row.findViewById<TextView>(textId)?.let { it.text.toString() to row } }.toMap()
        }.orEmpty()

    private fun Activity.tapRow(textId: Int, text: String) {
        settleUntil { rows(textId).containsKey(text) }
        // The rows are read again after the wait, since the list may have rebound between calls.
        rows(textId).getValue(text).performClick()
    }

    private fun MainActivity.menu(button: Int, greeting: String = "Hello Anna") {
        // Waits for the home greeting so the drawer opens on a loaded home screen.
        shows(greeting)
        openDrawer()
        click(button)
    }

    @Test
    fun aDriverListsTheUpcomingBookingsPageByPageAndWithoutAnyBooksACar() {
        // Eleven bookings of the Golf, a day apart: a page holds ten.
        val main = anna(*Array(11) { "car-ams-01" to inTwoDays.plus(Duration.ofDays(it.toLong())) })
        main.menu(R.id.upcomingBookingsButton)
        main.shows("Upcoming bookings", "Volkswagen Golf", "GX-123-K")
        val list = main.findViewById<RecyclerView>(R.id.upcomingBookingsRecyclerView)
        // Scrolling near the end of the first ten rows makes the list load the next page, bringing
        // the count to eleven.
        list.scrollToPosition(9)
        settleUntil { list.adapter!!.itemCount == 11 }
        assertEquals(11, list.adapter!!.itemCount)

        // A driver without bookings is led to booking one.
        val lisa = signedInWith("lisa@carshare.example", 0)
        lisa.menu(R.id.upcomingBookingsButton, "Hello Lisa")
        lisa.shows("You have no upcoming bookings.", "Book a car")
        lisa.click(R.id.bookCarButton)
        lisa.shows("Where do you need a car?")
    }

    @Test
    fun aBookingsDetailsOpenFromItsConfirmationAndTheDashboard() {
        val main = anna()
        main.tapRowOnDashboard("Volkswagen Golf · GX-123-K")
        // The continue button is enabled only once the booking step is ready.
        settleUntil { main.findViewById<View>(R.id.continueToConfirmButton)?.isEnabled == true }
        main.click(R.id.continueToConfirmButton)
        main.shows("Your car is booked")
        main.click(R.id.continueButton)
        main.shows("Your booking", "Volkswagen Golf", "GX-123-K", "Per hour", "€4.50", "Own risk", "Change times", "Change car", "Cancel booking")
        settleUntil { main.texts().any { it.startsWith("Free to cancel until") } }

        // The Golf at Centraal is one of Anna's favourites.
        settleUntil { main.findViewById<ToggleButton>(R.id.favorite_button).isChecked }
        assertTrue(main.findViewById<ToggleButton>(R.id.favorite_button).isChecked)
        // Times to change, left as they were: no change to confirm.
        main.click(R.id.changeTimesButton)
        main.click(R.id.continueToConfirmButton)
        // With nothing to confirm, the details screen comes back with its change-times button
        // showing.
        settleUntil { main.findViewById<View>(R.id.changeTimesButton).isShown }
        assertTrue(main.findViewById<View>(R.id.changeTimesButton).isShown)
        main.back()

        // The dashboard's next booking leads to the same details.
        main.shows("Volkswagen Golf GX-123-K")
        main.click(R.id.upcomingBookingCard)
        main.shows("Your booking", "Volkswagen Golf", "Cancel booking")
    }

    private fun MainActivity.tapRowOnDashboard(text: String) {
        // Both lookups are lambdas, so each settle check reads the list afresh. A row matches when
        // its model text starts with the given text.
        val list = { findViewById<RecyclerView>(R.id.carsRecyclerView) }
        val row = {
            list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
                .firstOrNull { it.findViewById<TextView>(R.id.model_text)?.text?.startsWith(text) == true }
        }
        settleUntil { row() != null }
        row()!!.findViewById<View>(R.id.circle).performClick()
    }

    @Test
    fun aDriverChangesABookingsTimesAfterAChangeThatOverlapsAnother() {
        // Otto has the Golf the next morning.
        ottoBooks("car-ams-01", inTwoDays.plus(Duration.ofHours(15)), 2)
        // The booking runs from hour 0 to hour 3 after inTwoDays. The other booking holds hours 15
        // to 17.
        val main = anna("car-ams-01" to inTwoDays)
        main.menu(R.id.upcomingBookingsButton)
        main.tapRow(R.id.model_text, "Volkswagen Golf")
        main.shows("Your booking", "Change times")

        // Until the next day: the server refuses, Otto has the car then.
        main.click(R.id.changeTimesButton)
        main.click(R.id.untilSection)
        // Moving the end a day later gives hours 0 to 27, which covers hours 15 to 17, so the
        // server refuses the change.
        main.nextDayInTimePicker()
        main.click(R.id.continueToConfirmButton)
        main.click(R.id.confirmTimeButton)
        // The details tell until when the car is free, in place of the server's refusal.
        settleUntil { main.texts().any { it.startsWith("Available until") } }
        // The refusal leaves the booking ending three hours after its start.
        assertEquals(inTwoDays.plus(Duration.ofHours(3)).toEpochMilli(), runBlocking { get<BookingRepository>().getUpcomingBookings() }.single().endTime)

        // From the next day on instead: the picker keeps the 27 hours, now clear of Otto's morning.
        main.click(R.id.changeTimesButton)
        main.click(R.id.fromSection)
        // Moving the start a day later keeps the 27-hour length: hours 24 to 51, clear of hours 15
        // to 17.
        main.nextDayInTimePicker()
        main.click(R.id.continueToConfirmButton)
        main.click(R.id.confirmTimeButton)
        val later = inTwoDays.plus(Duration.ofDays(1))
        // The repository is polled until the server reports the new start.
        settleUntil { get<BookingRepository>().let { runBlocking { it.getUpcomingBookings() } }.single().startTime == later.toEpochMilli() }
        assertEquals(later.plus(Duration.ofHours(27)).toEpochMilli(), runBlocking { get<BookingRepository>().getUpcomingBookings() }.single().endTime)
    }

    @Test
    fun aDriverMovesABookingToAnotherCarAfterDecliningOnce() {
        val main = anna("car-ams-02" to inTwoDays)
        main.menu(R.id.upcomingBookingsButton)
        main.tapRow(R.id.model_text, "Renault Zoe")
        main.shows("Your booking", "Change car")
        main.click(R.id.changeLocationButton)
        main.shows("Another car", "Toyota Corolla Touring Sports")
        // The list of other cars fills asynchronously; its rows are then searched by name.
        settleUntil { main.findViewById<RecyclerView>(R.id.carsRecyclerView)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.carsRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.carNameTextView).text == "Toyota Corolla Touring Sports" }.performClick()
        settleUntil { main.findViewById<View>(R.id.confirmButton)?.isEnabled == true }
        main.click(R.id.confirmButton)
        main.shows("Change the car?", "Museumplein 6, Amsterdam")
        // Not yet: back to the car.
        main.click(R.id.cancelButton)
        main.shows("Another car")
        main.click(R.id.confirmButton)
        main.shows("Change the car?")
        // This second confirm, in the dialog, is the one that moves the booking.
        main.click(R.id.confirmButton)
        main.shows("Your booking", "Toyota Corolla Touring Sports", "TC-789-S")
        main.back()
        main.shows("Upcoming bookings", "Toyota Corolla Touring Sports")
        assertFalse(main.texts().contains("Renault Zoe"))
    }

    @Test
    fun aDriverCancelsABookingForItsFeeAfterKeepingItOnce() {
        // Five whole hours ahead is close enough that cancelling costs a fee, as the dialog then
        // states.
        val soon = Instant.now().truncatedTo(ChronoUnit.HOURS).plus(Duration.ofHours(5))
        val main = anna("car-ams-01" to soon, "car-ams-02" to inTwoDays)
        main.menu(R.id.upcomingBookingsButton)
        main.tapRow(R.id.model_text, "Volkswagen Golf")
        main.shows("Your booking", "Cancel booking")
        main.click(R.id.cancelBookingButton)
        main.shows("Cancel this booking?", "Cancelling now costs a fee, which comes on your next invoice.", "Cancelling costs €7.50")
        // No keeps the booking and returns to its details.
        main.click(R.id.noButton)
        main.shows("Your booking", "Cancel booking")
        main.click(R.id.cancelBookingButton)
        main.shows("Cancel this booking?")
        main.click(R.id.yesButton)
        main.shows("Upcoming bookings", "Renault Zoe")
        // The list drops the cancelled booking only after reloading, so the test waits for its row
        // to go.
        settleUntil { !main.texts().contains("Volkswagen Golf") }
        assertFalse(main.texts().contains("Volkswagen Golf"))

        // The other, two days ahead, is free to cancel.
        main.tapRow(R.id.model_text, "Renault Zoe")
        main.shows("Your booking", "Cancel booking")
        main.click(R.id.cancelBookingButton)
        main.shows("Cancel this booking?", "You can cancel this booking for free.")
    }

    @Test
    fun aDriverSeesTheTripHistoryAndATripsDetails() {
        // This account has no upcoming bookings, but has past trips in its history.
        val main = signedInWith("lisa@carshare.example", 0)
        main.menu(R.id.tripHistoryButton, "Hello Lisa")
        main.shows("History", "Toyota Corolla Touring Sports", "Renault Zoe")
        main.tapRow(R.id.model_text, "Toyota Corolla Touring Sports")
        main.shows("History", "Toyota Corolla Touring Sports", "TC-789-S", "Trip to the coast")
        main.back()
        // The Zoe becomes a favourite; the trip shows it once opened again.
        main.tapRow(R.id.model_text, "Renault Zoe")
        main.shows("Renault Zoe", "ZE-456-R")
        main.findViewById<ToggleButton>(R.id.favorite_button).performClick()
        // The repository's favourite ids are polled until the car appears there.
        settleUntil { "car-ams-02" in get<CarRepository>().favoriteCarIds }
        main.back()
        main.tapRow(R.id.model_text, "Renault Zoe")
        main.shows("Renault Zoe")
        // Reopening the trip reads the favourite state again, so the toggle comes up checked.
        settleUntil { main.findViewById<ToggleButton>(R.id.favorite_button).isChecked }
        assertTrue(main.findViewById<ToggleButton>(R.id.favorite_button).isChecked)
    }
}
