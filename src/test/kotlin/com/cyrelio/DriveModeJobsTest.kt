package com.cyrelio

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.components.LockUnlockView
import com.cyrelio.network.retrofit.api.BookingApi
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.stubs.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.PreferenceMigrator
import ui.markers.MarkerOverlayLayout
import ui.markers.MarkerView
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** A ride from the dashboard: unlock, damage, extend, refuel, parking, the card's PIN, and the end of the booking. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class DriveModeJobsTest : AppTest() {
    private val anna = "anna@carshare.example"
    private val annasCard = 3528000012345678L

    /** Anna, signed in, with a two-hour booking of a car (the Golf) at Amsterdam Centraal that began five minutes ago, on her dashboard. */
    private fun rideBegun(carId: String = "car-ams-01", end: Instant = Instant.now().plus(Duration.ofHours(2))): Pair<MainActivity, Booking> {
        returningDevice()
        val booking = runBlocking {
            get<AuthorizationRepository>().login(anna, "Welcome123!", "captcha")
            get<UserRepository>().fetchUser()
            val now = Instant.now()
            get<BookingRepository>().createBooking(annasCard, now.minusSeconds(300), end, null, carId, false)
        }
        return start(MainActivity::class.java).apply { shows("Hello Anna", "Start your ride") } to booking
    }

    /** The ride of that booking, started before (the app keeps its booking), resumed from the dashboard. */
    private fun rideResumed(carId: String = "car-ams-01", license: String = "GX-123-K", end: Instant = Instant.now().plus(Duration.ofHours(2))): Pair<MainActivity, Booking> {
        val (main, booking) = rideBegun(carId, end)
        get<PreferenceMigrator>().setActiveBookingId(booking.bookingId)
        main.tap(R.id.startRideButton)
        main.shows(license, "End ride")
        return main to booking
    }

    /** Taps the row of a list that shows the text. */
    private fun MainActivity.tapRow(text: String) {
        settleUntil { window.decorView.all<TextView>().any { it.isShown && it.text.toString() == text } }
        var row: View = window.decorView.all<TextView>().first { it.isShown && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    override fun MainActivity.tap(id: Int) {
        settleUntil { findViewById<View>(id)?.isShown == true && findViewById<View>(id).isEnabled }
        click(id)
    }

    private fun MainActivity.isEnabled(id: Int) = findViewById<View>(id).isEnabled

    /** Drags the slider's thumb the given share of its way (1: onto its end) and lets go, as a finger does. */
    private fun MainActivity.slide(share: Float) {
        settleUntil { findViewById<LockUnlockView>(R.id.lock_unlock_view)?.let { it.finalY >= 0 && it.finalY != it.initialY } == true }
        val slider = findViewById<LockUnlockView>(R.id.lock_unlock_view)
        val thumb = slider.binding.thumb
        val from = thumb.y + 10
        val to = from + (slider.finalY - slider.initialY) * share
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10f, y, 0).also {
            thumb.dispatchTouchEvent(it)
            window.decorView.drawFrames()
        }
        touch(MotionEvent.ACTION_DOWN, from)
        touch(MotionEvent.ACTION_MOVE, to)
        touch(MotionEvent.ACTION_UP, to)
    }

    /** This view and every view inside it. */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /** A tap at a point of a car picture, as fractions of its width and height. */
    private fun MainActivity.tapPicture(picture: MarkerOverlayLayout, u: Float, v: Float) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            picture.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, picture.width * u, picture.height * v, 0))
        }
        window.decorView.drawFrames()
    }

    /** The gallery hands back the photo the driver picked, a JPEG of the device. */
    private fun MainActivity.pickPhoto() {
        settleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val started = shadowOf(this).nextStartedActivityForResult
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(contentResolver).registerInputStream(photo, javaClass.getResourceAsStream("/damage.jpg"))
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /** From the car's pictures to the report's confirmation: a dent on the Golf's front left door, photo from the gallery. */
    private fun MainActivity.reportDent() {
        shows("Tap where the damage is")
        // A tap beside every damage area picks none: Continue waits for one.
        settleUntil { (window.decorView.all<MarkerOverlayLayout>().firstOrNull()?.width ?: 0) > 0 }
        val leftSide = window.decorView.all<MarkerOverlayLayout>().first()
        tapPicture(leftSide, 0.05f, 0.05f)
        assertFalse(isEnabled(R.id.continueButton))
        tapPicture(leftSide, 0.35f, 0.5f)
        tap(R.id.continueButton)

        shows("Can you still drive the car?")
        tap(R.id.damageExamplesButton)
        dialog().dialog!!.let { sheet ->
            settleUntil { StartApp.visibleTexts(sheet.window!!.decorView).contains("A flat tyre") }
            sheet.dismiss()
        }
        tap(R.id.yesButton)
        shows("Was someone else involved?")
        tap(R.id.noButton)
        shows("What kind of damage?", "Dent", "Scratch")
        assertFalse(isEnabled(R.id.continueButton))
        tapRow("Dent")
        tap(R.id.continueButton)

        // No camera allowed: the photo comes from the gallery.
        shows("Photo of the damage", "No access to the camera")
        tap(R.id.photoLibraryButton)
        pickPhoto()
        tap(R.id.confirmButton)
        shows("Thank you for reporting")
        tap(R.id.continueButton)
    }

    @Test
    fun aDriverRidesFromTheUnlockThroughADamageReportAndTheFuelCardsPinToTheEnd() {
        var (main, booking) = rideBegun()
        main.tap(R.id.startRideButton)
        main.shows("Open the car", "Slide up to open the car")
        // Back before sliding returns to the dashboard in one press.
        main.back()
        main.shows("Hello Anna")
        main.tap(R.id.startRideButton)
        main.shows("Open the car")

        // Let go halfway: the thumb springs back and the car stays locked.
        main.slide(0.5f)
        main.shows("Slide up to open the car")
        main.slide(1f)
        main.shows("The car is open", "Check the car for damage before you drive.")
        main.tap(R.id.continue_button)

        // The Golf's scratch on its rear door, in its photo.
        main.shows("Damage the car has", "Tap a marker to see the damage.")
        settleUntil { main.window.decorView.all<MarkerView>().isNotEmpty() }
        main.window.decorView.all<MarkerView>().single().performClick()
        // The damage stays on show through a rotation.
        main.dialog()
        main = main.rotated()
        main.dialog().dialog!!.let { dialog ->
            settleUntil { dialog.isShowing && StartApp.visibleTexts(dialog.window!!.decorView).contains("Scratch") }
            dialog.findViewById<View>(R.id.closeButton).performClick()
        }
        main.tap(R.id.reportNewDamageButton)
        main.reportDent()
        main.shows("Your key")
        main.tap(R.id.start_ride_button)
        main.shows("Until", "GX-123-K", "Report damage", "Customer support", "+31201234567")
        val damages = runBlocking { get<BookingRepository>().getCarDamages(booking.car) }
        assertEquals(listOf(12 to "[SCRATCH]", 11 to "[DENT]"), damages.map { it.area.locationId to it.damageTypes.toString() })

        main.tap(R.id.refuelingButton)
        main.shows("Refuel with the fuel card", "4321")
        // A mileage of 0 is no mileage: the field clears itself.
        main.type(R.id.mileageEditText, "0")
        assertEquals("", main.findViewById<TextView>(R.id.mileageEditText).text.toString())
        main.onBackPressedDispatcher.onBackPressed()

        // The car is at its place: the checklist, then the lock and the end.
        main.tap(R.id.endBookingButton)
        main.shows("Before you go", "The car is in its spot.")
        main.tap(R.id.continueButton)
        main.shows("Close the car", "Slide down to close the car")
        main.slide(1f)
        main.shows("The car is closed", "End the booking")
        main.tap(R.id.continue_button)
        main.shows("Do you want to end the booking now?")
        main.tap(R.id.confirmButton)
        main.shows("Hello Anna")

        // The booking left the upcoming ones for the history.
        settleUntil { !main.findViewById<View>(R.id.upcomingBookingCard).isShown }
        assertFalse(main.findViewById<View>(R.id.upcomingBookingCard).isShown)
        val history = runBlocking { get<BookingApi>().getBookingHistory(1, 10).body()!!.results }
        assertEquals(listOf(booking.bookingId), history.map { it!!.id })

        // The ended ride's screens are gone: Back leaves the app without asking to end it again.
        main.back()
        assertFalse(main.texts().contains("Do you want to end the booking now?"))
        assertTrue(main.isFinishing)
    }

    /** The slider's thumb is back at its start, ready for another try. */
    private fun MainActivity.sliderIsBack() = findViewById<LockUnlockView>(R.id.lock_unlock_view).let { assertFalse(it.unlocked) }

    @Test
    fun aDoorThatTheServerRefusesKeepsTheDriverOnTheSlider() {
        // The booking ended on another device while the driver was on the slider: the car doesn't open.
        val (main, booking) = rideBegun()
        main.tap(R.id.startRideButton)
        main.shows("Open the car")
        runBlocking { get<BookingRepository>().endBooking(booking.bookingId) }
        main.slide(1f)
        main.shows("Slide up to open the car")
        assertFalse(main.texts().contains("The car is open"))
        main.sliderIsBack()

        // Nor does it close: the ride stays the active one.
        val (ride, resumed) = rideResumed("car-ams-02", "ZE-456-R")
        ride.tap(R.id.endBookingButton)
        ride.tap(R.id.continueButton)
        ride.shows("Close the car")
        runBlocking { get<BookingRepository>().endBooking(resumed.bookingId) }
        ride.slide(1f)
        ride.shows("Slide down to close the car")
        assertFalse(ride.texts().contains("The car is closed"))
        ride.sliderIsBack()
        assertEquals(resumed.bookingId, get<PreferenceMigrator>().activeBookingId)
    }

    @Test
    fun aDriverReportsADirtyCar() {
        val (main, _) = rideResumed()
        main.tap(R.id.reportDirtyCarButton)
        main.shows("What is dirty?", "Sand or mud")
        assertFalse(main.isEnabled(R.id.continueButton))
        main.tapRow("Sand or mud")
        main.tap(R.id.continueButton)
        main.shows("Photo of the dirt")
        main.tap(R.id.photoLibraryButton)
        main.pickPhoto()
        main.tap(R.id.confirmButton)
        main.shows("We will have the car cleaned.")
        main.tap(R.id.continueButton)
        main.shows("GX-123-K", "End ride")
    }

    @Test
    fun aDriverWhoseDamageInvolvedAnotherPartyGetsTheDamageFormBeforeTheKindOfDamage() {
        val (main, _) = rideResumed()
        main.tap(R.id.reportNewDamageButton)
        settleUntil { (main.window.decorView.all<MarkerOverlayLayout>().firstOrNull()?.width ?: 0) > 0 }
        main.tapPicture(main.window.decorView.all<MarkerOverlayLayout>().first(), 0.35f, 0.5f)
        main.tap(R.id.continueButton)
        main.tap(R.id.yesButton)
        main.shows("Was someone else involved?")
        main.tap(R.id.yesButton)
        main.shows("Call customer support", "Fill in the damage form together with the other party.")
        main.tap(R.id.damageDeclarationFormButton)
        settleUntil { main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://www.carshare.example/nl/damage-form", shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        main.onBackPressedDispatcher.onBackPressed()
        main.tap(R.id.continueButton)
        main.shows("What kind of damage?", "Dent")
    }

    @Test
    fun aDriverAsksForANewPinOfTheAccessCard() {
        val (main, _) = rideResumed()
        main.tap(R.id.forgotPinCodeButton)
        main.shows("Forgot your card's PIN?")
        main.tap(R.id.requestNewPinButton)
        main.shows("PIN requested", "GX-123-K")
        assertEquals("The PIN of card $annasCard is 2580", server.lastSmsText(anna))
    }

    /** Moves a picker of the open time picker one step on, as a tap on its wheel does, and confirms. */
    private fun MainActivity.nextInTimePicker(pickerId: Int) {
        val window = dialog().dialog as AlertDialog
        settleUntil { window.isShowing }
        window.findViewById<NumberPicker>(pickerId)!!.apply {
            requestFocus()
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN))
        }
        window.window!!.decorView.drawFrames()
        window.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aDriverExtendsTheBookingUpToTheNextBookingOfTheCar() {
        // Otto booked the Golf from two hours after Anna's booking ends. It ends at 11:50, at least two hours away, so
        // that the picker's next hour is on the same day.
        val annasEnd = ZonedDateTime.now().plusHours(2).let { if (it.hour < 11) it else it.plusDays(1) }
            .withHour(11).withMinute(50).truncatedTo(ChronoUnit.MINUTES).toInstant()
        runBlocking {
            get<AuthorizationRepository>().login("otto@carshare.example", "Welcome123!", "captcha")
            get<BookingRepository>().createBooking(5001000000000011L, annasEnd.plus(Duration.ofHours(2)), annasEnd.plus(Duration.ofHours(5)), null, "car-ams-01", false)
        }
        var (main, booking) = rideResumed(end = annasEnd)

        // The picker comes back after a rotation, with no one to confirm to: Cancel, and open it again.
        main.tap(R.id.extendBookingButton)
        main.dialog()
        main = main.rotated()
        (main.dialog().dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A day longer runs into Otto's booking.
        main.tap(R.id.extendBookingButton)
        main.nextInTimePicker(R.id.picker_day)
        main.shows("The car is not free")
        main.onBackPressedDispatcher.onBackPressed()

        main.tap(R.id.extendBookingButton)
        // The picker shows the end rounded up to the quarter hour: noon.
        val picker = main.dialog().dialog as AlertDialog
        settleUntil { picker.isShowing }
        assertEquals(12, picker.findViewById<NumberPicker>(R.id.picker_hour)!!.value)
        main.nextInTimePicker(R.id.picker_hour)
        settleUntil { main.texts().any { it.startsWith("Extend until ") } }
        main.tap(R.id.yesButton)
        main.shows("GX-123-K", "End ride")
        val extended = get<BookingRepository>().selectedBooking
        assertEquals(booking.bookingId, extended.bookingId)
        assertTrue(extended.endTime - booking.endTime in Duration.ofMinutes(45).toMillis()..Duration.ofMinutes(75).toMillis())

        // Back from the ride's dashboard leaves the ride, not for the extend's question.
        main.back()
        main.shows("Hello Anna")
    }

    @Test
    fun theElectricCarHasNoFuelCardPin() {
        val (main, _) = rideResumed("car-ams-02", "ZE-456-R")
        main.tap(R.id.refuelingButton)
        main.shows("----", "No PIN for this car")
    }

    @Test
    fun aDriverFindsWhereToParkWhenTheSpotIsTaken() {
        val (main, _) = rideResumed()
        main.tap(R.id.parkingUnavailableButton)
        main.shows("Someone else is in the car's spot", "Park in Parking garage Centraal, level -2.")
        main.tap(R.id.callSupportButton)
        shadowOf(main).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL to "tel:+31201234567", it.action to it.dataString) }
    }

    /** The device stands on the Dam, some 900 m from Amsterdam Centraal: its location service has that fix. */
    private fun deviceOnTheDam() = shadowOf(context.getSystemService(android.location.LocationManager::class.java)).run {
        val dam = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.3731
            longitude = 4.8926
            time = System.currentTimeMillis()
        }
        setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        setLastKnownLocation(LocationManager.GPS_PROVIDER, dam)
    }

    @Test
    fun aDriverEndsTheRideAwayFromTheCarsPlace() {
        val (main, booking) = rideResumed()
        deviceOnTheDam()
        main.tap(R.id.endBookingButton)
        main.tap(R.id.continueButton)
        main.shows("The car is far from its spot. Call +31201234567 if you cannot bring it back.", "Bring the car back to Stationsplein 1, Amsterdam.")
        // Where the car belongs, and back.
        main.tap(R.id.returnCarButton)
        main.shows("Where the car belongs")
        main.tap(R.id.closeButton)
        main.tap(R.id.closeCarButton)

        // Let go halfway: the car stays open, and the ride goes on until it is closed.
        main.slide(0.5f)
        main.shows("Slide down to close the car")
        main.slide(1f)
        main.shows("The car is closed", "End the booking")
        main.tap(R.id.continue_button)
        main.tap(R.id.confirmButton)
        main.shows("Hello Anna")
        val history = runBlocking { get<BookingApi>().getBookingHistory(1, 10).body()!!.results }
        assertEquals(listOf(booking.bookingId), history.map { it!!.id })
    }
}
