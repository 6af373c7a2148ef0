/*
 * Runs the app's booking flows under Robolectric for signed-in drivers and checks the texts each
 * screen ends up showing. Each test begins with signedIn, which logs a seeded account in and
 * fetches its user before MainActivity starts, so the first screen opens with that user in place.
 * tapRow finds a list row by the leading text of one of its text views, waits until such a row is
 * laid out, then clicks the row or a view inside it. book waits for the confirm button to be
 * enabled before it clicks. deviceOnTheDam gives the location service a fix and pushes it to
 * current listeners, so tests that check walking distances or trip costs call it.
 */
package com.cyrelio

import android.app.Activity
import android.location.Location
import android.location.LocationManager.GPS_PROVIDER
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.booking.createBooking.selectCard.SelectCardActivity
import com.cyrelio.ui.booking.deductable.BookingDeductableActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Booking a car as a signed-in driver: from the dashboard and from the menu, and what goes with it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class BookingJobsTest : AppTest() {
    /**
     * The login and user fetch run blocking and finish before start, so the activity is created
     * after they are done; every account here uses the same password and captcha, and only the
     * email picks the driver.
     */
    private fun signedIn(email: String): MainActivity {
        returningDevice()
        runBlocking {
            get<AuthorizationRepository>().login(email, "Welcome123!", "captcha")
            get<UserRepository>().fetchUser()
        }
        return start(MainActivity::class.java)
    }

    /** The rows of a list whose row holds the text view textId, by their text. */
    private fun Activity.rows(listId: Int, textId: Int): Map<String, View> =
        findViewById<RecyclerView>(listId)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .mapNotNull { row -> row.findViewById<TextView>(textId)?.let { it.text.toString() to row } }.toMap()
        }.orEmpty()

    /**
     * Matching is by prefix, so "Volkswagen Golf · GX-123-K" matches a row whose text goes on past
     * the plate; when several rows match, the first one in the map wins. The default target clicks
     * the row itself, while the dashboard tests pass a lookup of the circle view inside it.
     */
    private fun Activity.tapRow(listId: Int, textId: Int, text: String, target: (View) -> View = { it }) {
        // rows only sees children the RecyclerView has attached, so a row that is not laid out
        // never matches; the wait covers a list that fills after the screen appears, and rows is
        // read again afterwards because the list may have been rebound.
        settleUntil { rows(listId, textId).keys.any { it.startsWith(text) } }
        target(rows(listId, textId).entries.first { it.key.startsWith(text) }.value).performClick()
    }

    /** The device stands on the Dam: its location service has that fix and tells its listeners of it. */
    private fun deviceOnTheDam() = shadowOf(context.getSystemService(android.location.LocationManager::class.java)).run {
        // The fix is stamped with the current time; latitude 52.3731 and longitude 4.8926 are the
        // Dam.
        val dam = Location(GPS_PROVIDER).apply {
            latitude = 52.3731
            longitude = 4.8926
            time = System.currentTimeMillis()
        }
        setProviderEnabled(GPS_PROVIDER, true)
        setLastKnownLocation(GPS_PROVIDER, dam)
        // setLastKnownLocation only answers later queries, while simulateLocation also reaches
        // listeners that are already registered.
        simulateLocation(dam)
    }

    private fun MainActivity.book() {
        // Waiting for the enabled state keeps the click from landing before the details allow a
        // booking.
        settleUntil { findViewById<View>(R.id.continueToConfirmButton)?.isEnabled == true }
        click(R.id.continueToConfirmButton)
    }

    @Test
    fun aDriverBooksACarFromTheDashboardAndAnotherFromTheMenu() {
        val main = signedIn("anna@carshare.example")

        // From the dashboard: the Golf at Centraal, for the window the details start with.
        main.tapRow(R.id.carsRecyclerView, R.id.model_text, "Volkswagen Golf · GX-123-K") { it.findViewById(R.id.circle) }
        main.shows("Book this car", "Volkswagen Golf", "Stationsplein 1, Amsterdam")
        main.book()
        main.shows("Your car is booked", "Volkswagen Golf, GX-123-K")

        // The same car for the same window: the details say when it is free again and don't book.
        main.back()
        main.back()
        // The row is tapped again for the same Golf, so the default window now overlaps the
        // booking just made.
        main.tapRow(R.id.carsRecyclerView, R.id.model_text, "Volkswagen Golf · GX-123-K") { it.findViewById(R.id.circle) }
        main.shows("Book this car")
        // The "Available from" text arrives after the screen appears, so the test waits for it
        // before checking the button; checking earlier could pass only because nothing had loaded
        // yet.
        settleUntil { main.texts().any { it.startsWith("Available from") } }
        assertFalse(main.findViewById<View>(R.id.continueToConfirmButton).isEnabled)
        main.back()

        // From the menu: the Corolla at the Museumplein, a day later.
        main.openDrawer()
        main.click(R.id.bookButton)
        // The menu's default window is 4h 00m; moving the end one day on makes it 4 + 24 = 28h
        // 00m.
        main.shows("Book a car", "4h 00m")
        main.click(R.id.untilSection)
        main.nextDayInTimePicker()
        main.shows("28h 00m")
        // In this list the row's text view holds only the model, with no plate after it.
        main.tapRow(R.id.carsRecyclerView, R.id.carNameTextView, "Toyota Corolla Touring Sports")
        main.shows("Book this car", "Toyota Corolla Touring Sports")
        main.book()
        main.shows("Your car is booked", "Toyota Corolla Touring Sports, TC-789-S")

        // Back on the dashboard, the booking that starts first.
        repeat(3) { main.back() }
        main.shows("Volkswagen Golf GX-123-K", "Stationsplein 1, Amsterdam")
    }

    @Test
    fun aCarsDetailsShowItsRatesChargeWalkAndPlaceAndKeepAFavourite() {
        // The fix is set before sign-in, so it is already there when the details work out the walk
        // of 848 m.
        deviceOnTheDam()
        val main = signedIn("anna@carshare.example")
        main.tapRow(R.id.carsRecyclerView, R.id.model_text, "Renault Zoe · ZE-456-R") { it.findViewById(R.id.circle) }
        main.shows("Book this car", "Renault Zoe", "Per hour", "Per km", "Battery", "82%", "Range", "245 km")
        // The walk text is the distance from the Dam fix to the car, with the minutes it takes on
        // foot.
        main.shows("848 m (10 mins)", "Walking to the car")

        // A favourite, and a window a day longer (the details, drawn anew, keep the favourite the server took).
        val favourite = main.findViewById<ToggleButton>(R.id.favorite_button)
        favourite.performClick()
        main.click(R.id.untilSection)
        main.nextDayInTimePicker()
        main.shows("28h 00m")
        assertTrue(favourite.isChecked)
        // A favourite still shows the walk.
        main.shows("848 m (10 mins)", "Walking to the car")

        // The walk to where the car stands.
        main.click(R.id.locationDescriptionRow)
        // The description's two parts are joined by a blank line, and the match is exact.
        main.shows("Where to find the car", "Parking garage Centraal, level -2\n\nEnter via the IJ-side ramp.")
    }

    @Test
    fun theTripCostIsEstimatedForADestinationFoundAfterASearchWithoutMatch() {
        deviceOnTheDam()
        val main = signedIn("anna@carshare.example")
        main.tapRow(R.id.carsRecyclerView, R.id.model_text, "Volkswagen Golf · GX-123-K") { it.findViewById(R.id.circle) }
        main.shows("Book this car")
        main.click(R.id.floatingCostCalculator)
        main.shows("Trip costs", "What will the trip cost?", "40 km")
        // Calling it again pushes the fix to listeners registered after the first call, such as
        // ones the trip-cost screen added.
        deviceOnTheDam()
        main.shows("Destination")
        main.click(R.id.destinationEditText)
        main.shows("Search a place")
        main.type(R.id.queryEditText, "Rotterdam Noord")
        // A query with no match shows this text and no rows; the next type replaces the query.
        main.shows("No location found")
        main.type(R.id.queryEditText, "Utrecht Centraal")
        main.tapRow(R.id.searchResultsRecyclerView, R.id.street_text, "Utrecht Centraal")
        // The distance becomes 69 km from the Dam to the chosen place.
        main.shows("Utrecht Centraal, Utrecht", "69 km")
        // The estimate follows the distance a quarter of a second after it last moved.
        main.window.decorView.drawFrames()
        main.shows("69 × €0.35", "Total")
    }

    @Test
    fun aDriverWithTwoCardsPicksTheOneToBookWith() {
        // This driver has two cards, so booking leads to the card choice instead of straight to
        // the confirmation.
        val main = signedIn("otto@carshare.example")
        main.tapRow(R.id.carsRecyclerView, R.id.model_text, "Renault Zoe · ZE-456-R") { it.findViewById(R.id.circle) }
        main.book()
        main.answer(SelectCardActivity::class.java) {
            shows("Choose a card", "Which card opens the car?", "5001000000000011", "5001000000000013")
            // No card chosen yet: the button books nothing.
            assertFalse(findViewById<View>(R.id.createBookingButton).isEnabled)
            // The Activity extension works on the card screen as well, matching the card number
            // shown in each row.
            tapRow(R.id.cardsRecyclerView, R.id.cardNumberTextView, "5001000000000013")
            settleUntil { findViewById<View>(R.id.createBookingButton).isEnabled }
            click(R.id.createBookingButton)
        }
        main.shows("Your car is booked", "Renault Zoe, ZE-456-R")
    }

    @Test
    fun aDriverLowersTheOwnRiskAfterReadingItsTerms() {
        val main = signedIn("anna@carshare.example")
        main.tapRow(R.id.carsRecyclerView, R.id.model_text, "Volkswagen Transporter · VN-321-T") { it.findViewById(R.id.circle) }
        // The Transporter's details start at €500 own risk and name its temporary place.
        main.shows("Own risk", "€500", "The car is parked elsewhere for now: Zuidplein 12, level -1")
        main.click(R.id.deductableRow)
        main.answer(BookingDeductableActivity::class.java) {
            shows("Lower your own risk", "Own risk of €500", "For €8 per booking")
            val terms = findViewById<TextView>(R.id.subtitle_text_view)
            (terms.text as Spanned).getSpans(0, terms.length(), ClickableSpan::class.java).single().onClick(terms)
            settleUntil { findViewById<WebView>(R.id.webView) != null }
            assertEquals("https://www.carshare.example/nl/own-risk", shadowOf(findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            // Back closes the terms page and returns to the own-risk screen.
            onBackPressedDispatcher.onBackPressed()
            // On, off by mistake, and on again.
            repeat(3) { findViewById<CompoundButton>(R.id.deductableSwitch).performClick() }
            // Three clicks leave the switch on, which takes the own risk from €500 to €100.
            shows("Own risk of €100")
            click(R.id.confirmButton)
        }
        main.shows("€100 own risk for €8")
        main.book()
        main.shows("Your car is booked", "Volkswagen Transporter, VN-321-T")
        // The booking keeps the lower own risk.
        main.click(R.id.continueButton)
        main.shows("Your booking", "€100 own risk for €8")
    }

    @Test
    fun aRoadTripBooksAnElectricCarForADay() {
        val main = signedIn("anna@carshare.example")
        main.shows("Hello Anna")
        main.openDrawer()
        main.click(R.id.roadTripsButton)
        // All three trips are listed with their length and starting price.
        main.shows("Road trips", "Day trip", "24 hours from €45", "Weekend", "48 hours from €85", "Week", "7 days from €225")
        main.click(R.id.dayRoadTripRow)
        // The day trip sets the window to 24h 00m.
        main.shows("Book a car", "24h 00m")
        // An electric car for the trip, through the map list's filter.
        main.click(R.id.filtersButton)
        main.shows("Filter cars")
        main.click(R.id.filterElectricCarsSwitch)
        main.click(R.id.applyFiltersButton)
        // The set must equal these two names exactly, so no other car may stay in the laid-out
        // rows once the filter applies.
        settleUntil { main.rows(R.id.carsRecyclerView, R.id.carNameTextView).keys == setOf("Renault Zoe", "Kia e-Niro") }
        main.tapRow(R.id.carsRecyclerView, R.id.carNameTextView, "Renault Zoe")
        // The trip's 24-hour window carries into the details.
        main.shows("Book this car", "Renault Zoe", "24h 00m")
        main.book()
        main.shows("Your car is booked", "Renault Zoe, ZE-456-R")
    }

    @Test
    fun roadTripsWaitForASubscriptionWithThem() {
        val main = signedIn("lisa@carshare.example")
        main.shows("Hello Lisa")
        main.openDrawer()
        main.click(R.id.roadTripsButton)
        main.shows("Road trips", "Road trips come with the Plus subscription.", "Change subscription")
        // Shown with the prices of the subscription that has them, but not to be booked.
        main.shows("Day trip", "24 hours from €45")
        // None of the three trip rows can be tapped, although their prices are shown.
        assertFalse(listOf(R.id.dayRoadTripRow, R.id.twoDayRoadTripRow, R.id.weekRoadTripRow).any { main.findViewById<View>(it).isEnabled })
        main.click(R.id.changeButton)
        main.shows("Choose your new subscription", "Your subscription", "Flex", "Plus")
    }
}
