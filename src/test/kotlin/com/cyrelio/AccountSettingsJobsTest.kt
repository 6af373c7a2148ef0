package com.cyrelio

import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The account menu's other entries, as a private (Anna) and a business driver who manages a fleet (Otto) run them. */
@RunWith(AndroidJUnit4::class)
class AccountSettingsJobsTest : AppTest() {
    private fun accountMenu(email: String, firstName: String): MainActivity {
        returningDevice()
        runBlocking { get<AuthorizationRepository>().login(email, "Welcome123!", "captcha") }
        return start(MainActivity::class.java).apply {
            shows("Hello $firstName")
            tap(R.id.account_menu_button)
            shows("Account", "Log out")
        }
    }

    /** Taps a view once the screen shows it. */
    private fun MainActivity.tap(id: Int) {
        settleUntil { findViewById<View>(id)?.isShown == true }
        click(id)
    }

    /** The settings the stand-in keeps for the account, as the app reads them after a new log-in. */
    private fun savedSettings() = runBlocking { get<UserRepository>().fetchUser().userSettings }

    @Test
    fun aFleetManagerSetsNoShowsAfterACancelledPickAndLetsDriversShortenNoMore() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.tap(R.id.fleetManagerButton)
        otto.shows("Your fleet", "No-shows", "Shorten bookings")
        otto.tap(R.id.noShowsButton)
        otto.shows("Cancel bookings that nobody picks up", "0h 30m")

        // The picker is closed with Cancel first: the time stays.
        otto.tap(R.id.noShowTimeEditText)
        (otto.dialog().dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        otto.shows("0h 30m")
        otto.tap(R.id.noShowTimeEditText)
        val picker = otto.dialog().dialog as AlertDialog
        picker.findViewById<NumberPicker>(R.id.picker)!!.value = 3
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        otto.shows("1h 00m")
        settleUntil { savedSettings().automaticCancelNoShowExclusiveFleetTime == 60 }
        assertEquals(60, savedSettings().automaticCancelNoShowExclusiveFleetTime)

        // Switched off, no time is kept and the field goes.
        otto.tap(R.id.settingSwitch)
        settleUntil { !otto.findViewById<View>(R.id.noShowTimeTextInputLayout).isShown }
        settleUntil { !savedSettings().automaticCancelNoShowExclusiveFleet }
        assertEquals(null, savedSettings().automaticCancelNoShowExclusiveFleetTime)

        otto.onBackPressedDispatcher.onBackPressed()
        otto.tap(R.id.shortenButton)
        otto.shows("Drivers may shorten their bookings")
        otto.tap(R.id.settingSwitch)
        settleUntil { !savedSettings().exclusiveFleetReservationShortenAllowed }
        assertEquals(false, savedSettings().exclusiveFleetReservationShortenAllowed)
    }
}
