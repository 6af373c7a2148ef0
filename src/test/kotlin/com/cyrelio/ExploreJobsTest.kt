/*
 * Drives the explore flow of a signed-out user on MainActivity and checks what the screens show.
 * exploreScreen opens the map screen from the start screen's explore button. cars reads the model
 * names from the rows the car list has laid out, so the assertions see only visible rows, top
 * first. Each test calls returningDevice before exploreScreen. Later steps use the activity that
 * exploreScreen returned, or the one that rotated returns after a rotation.
 */
package com.cyrelio

import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.ui.search.SelectedPlaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Exploring cars without an account from the start screen: the map list, a car, the place search, the filter and the drawer's links. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ExploreJobsTest : AppTest() {
    /**
     * Every test opens the map screen through this helper, which asserts the start screen's text
     * and then the map screen's texts before any test step runs.
     */
    private fun exploreScreen() = start(MainActivity::class.java).apply {
        shows("Explore cars")
        click(R.id.exploreButton)
        shows("Where do you need a car?", "Filters")
    }

    /** The models in the map list, top first. */
    private fun MainActivity.cars(): List<String> = findViewById<RecyclerView>(R.id.carsRecyclerView)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.carNameTextView).text.toString() }
    }.orEmpty()

    /**
     * The wanted list is given to settleUntil as a predicate and then asserted, so a mismatch
     * fails with both lists in the message. An empty vararg expects no rows, which is also what
     * cars gives when the list view is absent.
     */
    private fun MainActivity.showsCars(vararg models: String) {
        settleUntil { cars() == models.toList() }
        assertEquals(models.toList(), cars())
    }

    /**
     * Clicks the first laid-out row whose name equals the model. With two rows of the same model
     * the top one is chosen, and a model that is not laid out makes first throw
     * NoSuchElementException.
     */
    private fun MainActivity.open(model: String) = findViewById<RecyclerView>(R.id.carsRecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.carNameTextView).text == model }
    }.performClick()

    @Test
    fun anExplorerSeesTheCarsOfTheTimeWindowAndOpensThem() {
        returningDevice()
        var main = exploreScreen()
        // The same model appears twice, so showsCars checks order and duplicates, not just which
        // models are present.
        val all = arrayOf(
            "Volkswagen Golf", "Renault Zoe", "Toyota Corolla Touring Sports", "Volkswagen Transporter", "Kia e-Niro",
            "Volkswagen Golf"
        )
        main.showsCars(*all)
        main.shows("4h 00m")

        // The picker comes back after a rotation, with no one to confirm to: Cancel, and open it again.
        main.click(R.id.untilSection)
        main.dialog()
        // main is reassigned to what rotated returns, and every later step uses that activity.
        main = main.rotated()
        (main.dialog().dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The window's end a day later, on the day picker, and the cars of the new window.
        main.click(R.id.untilSection)
        main.nextDayInTimePicker()
        // 4h 00m plus one day on the picker gives 28h 00m, so only the window's end moved.
        main.shows("28h 00m")
        main.showsCars(*all)

        main.open("Renault Zoe")
        main.shows("Car details", "Renault Zoe", "Electric", "Stationsplein 1, Amsterdam", "ZE-456-R")
        main.back()
        // After back the rows are laid out again, so the test waits for the row it needs, because
        // open throws when that row is absent.
        settleUntil { "Kia e-Niro" in main.cars() }
        main.open("Kia e-Niro")
        main.shows("Car details", "Kia e-Niro", "Javaplein 30, Amsterdam", "KN-654-E")
    }

    @Test
    fun aPlaceSearchSuggestsPlacesAndHandsTheChosenOneToTheMap() {
        returningDevice()
        val main = exploreScreen()
        main.click(R.id.searchBox)
        main.shows("Search a place")
        main.type(R.id.queryEditText, "Rotterdam Noord")
        main.shows("No location found")
        main.type(R.id.queryEditText, "centraal")
        main.shows("Amsterdam Centraal", "Utrecht Centraal")
        // Suggestions are matched by their street text. The click must lead back to the map
        // screen, which the texts below confirm.
        val suggestions = main.findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
        (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.street_text).text.toString() == "Utrecht Centraal" }.performClick()
        main.shows("Where do you need a car?", "Filters")
        // The chosen place reaches the map through SelectedPlaceViewModel, looked up on the
        // activity. Its place and coordinates must be set or the !! throws, and they are compared
        // within 1e-6 degrees.
        val place = main.getViewModel<SelectedPlaceViewModel>().place!!
        assertEquals(52.0894, place.latLng!!.latitude, 1e-6)
        assertEquals(5.1101, place.latLng!!.longitude, 1e-6)
    }

    @Test
    fun theFilterKeepsOnlyTheChosenCars() {
        returningDevice()
        val main = exploreScreen()
        main.click(R.id.filtersButton)
        main.shows("Filter cars", "Electric cars only")
        main.click(R.id.filterElectricCarsSwitch)
        main.click(R.id.applyFiltersButton)
        // With only the electric switch on, the six-row list shrinks to its two electric models,
        // in the order they had in the full list.
        main.showsCars("Renault Zoe", "Kia e-Niro")
        // Discounted places have no electric car.
        main.click(R.id.filtersButton)
        main.shows("Filter cars")
        main.click(R.id.filterDiscountedCarsSwitch)
        main.click(R.id.applyFiltersButton)
        main.showsCars()
        // Reset turns the switches off with the filter.
        main.click(R.id.filtersButton)
        main.shows("Filter cars")
        main.click(R.id.resetButton)
        // Reset is checked on the switches alone, without applying the filter afterwards.
        assertFalse(main.findViewById<CompoundButton>(R.id.filterElectricCarsSwitch).isChecked)
        assertFalse(main.findViewById<CompoundButton>(R.id.filterDiscountedCarsSwitch).isChecked)
    }

    @Test
    fun theDrawerOpensTheSupportPagesInTheWebViewAndCallsSupport() {
        returningDevice()
        val main = exploreScreen()
        main.openDrawer()
        main.shows("Log in", "Sign up", "Frequently asked questions", "E-mail us", "+31201234567", "Version 4.40.0")
        main.click(R.id.faqButton)
        // Reads the URL last loaded into the web view from its Robolectric shadow, or null while
        // no web view is on screen.
        fun page() = main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        settleUntil { page() != null }
        assertEquals(BuildConfig.FAQ_URL, page())
        main.back()
        main.click(R.id.signUpButton)
        // Both pages load into a web view with the same id, so this wait looks for the signup URL
        // itself rather than any URL.
        settleUntil { page() == BuildConfig.UNIVERSITY_SIGNUP_URL }
        assertEquals(BuildConfig.UNIVERSITY_SIGNUP_URL, page())
        main.back()
        main.click(R.id.phoneButton)
        // The phone entry starts another activity, which nextStartedActivity takes from the
        // shadow's queue. It must be a dial intent for the number the drawer shows.
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+31201234567", call.dataString)
    }
}

