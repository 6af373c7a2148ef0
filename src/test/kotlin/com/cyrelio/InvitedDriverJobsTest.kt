/*
 * Runs an invited driver's account setup on MainActivity. welcomed logs in with the invitation
 * password and passes the welcome screen, then each test goes through the steps it needs. The
 * helpers type and click on the activity's views and pick a date through the material date
 * picker's own grid. They answer the licence capture and SMS verification screens through answer,
 * given the activity class each one expects. The password step comes before the licence step, and
 * the details step leads to SMS verification.
 */
package com.cyrelio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.ui.verification.VerificationActivity
import com.ixsafen.android.sdk.capture.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** An invited driver's steps after the welcome: password, driving licence, details and SMS code, to the main menu. */
@RunWith(AndroidJUnit4::class)
class InvitedDriverJobsTest : AppTest() {
    /**
     * Every test starts here, leaving the activity on the password choice screen.
     */
    private fun welcomed(username: String) = start(MainActivity::class.java).apply {
        shows("Log in")
        click(R.id.loginButton)
        shows("Forgot your password?")
        type(R.id.username_edit_text, username)
        type(R.id.password_edit_text, "Welcome123!")
        click(R.id.login_button)
        shows("Welcome to your company's cars")
        click(R.id.continueButton)
        shows("Choose a password")
    }

    /**
     * Both fields get the same text before Continue, so the mismatch check never stops this path.
     */
    private fun MainActivity.choosePassword(password: String) {
        type(R.id.passwordEditText, password)
        type(R.id.confirmPasswordEditText, password)
        click(R.id.continueButton)
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the given
     * text, ignoring case, and the first match is clicked. first throws when no view matches.
     */
    private fun Activity.tap(text: String) = ArrayList<View>().also {
        window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.first().performClick()

    /** Taps a day in the date picker's month, as a user does, and confirms it. */
    private fun MainActivity.pickTheFirstDayOfTheMonthShown() {
        click(R.id.dateOfBirthEditText)
        val picker = dialog().dialog!!
        val grid = picker.findViewById<GridView>(com.google.android.material.R.id.month_grid)
        // The day is found by its label "1" rather than by index, since the month grid's first
        // cell need not be day 1.
        val day = (0 until grid.childCount).first { (grid.getChildAt(it) as TextView).text == "1" }
        // performItemClick takes an adapter position, so the child index is offset by
        // firstVisiblePosition.
        grid.performItemClick(grid.getChildAt(day), grid.firstVisiblePosition + day, 0)
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    }

    /**
     * The code is passed as a lambda, so it is read only when the block runs on the verification
     * screen, after the code has been sent.
     */
    private fun MainActivity.enterTheSmsCode(code: () -> String) = answer(VerificationActivity::class.java) {
        shows("Verify your phone number")
        type(R.id.verificationCodeEditText, code())
    }

    @Test
    fun anInvitedDriverCompletesHerAccountAndLogsInToTheDashboard() {
        returningDevice()
        val main = welcomed("ines@carshare.example")
        main.type(R.id.passwordEditText, "Fresh-Start-2026")
        // The confirmation differs from the password and is submitted with the keyboard's Done
        // action, so the mismatch error comes from the editor action rather than from Continue.
        main.findViewById<EditText>(R.id.confirmPasswordEditText).apply {
            requestFocus()
            setText("Fresh-Start-2062")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        main.shows("The passwords do not match")
        main.click(R.id.continueButton)
        shadowOf(Looper.getMainLooper()).idle()
        // Continue with mismatched passwords must not reach the licence step once the main looper
        // has run.
        assertFalse(main.texts().contains("Your driving licence"))
        main.choosePassword("Fresh-Start-2026")

        main.shows("Your driving licence")
        main.click(R.id.verifyDriversLicenseRow)
        // The capture screen is answered with its finish constant, after which the licence step
        // reads as verified.
        main.answer(CaptureActivity::class.java) { tap(CaptureActivity.FINISH) }
        main.shows("Driving licence verified")
        main.click(R.id.continueButton)

        main.shows("Your details", "Ines", "Bakker", "ines@carshare.example")
        main.pickTheFirstDayOfTheMonthShown()
        main.type(R.id.phoneNumberEditText, "+31612345673")
        main.click(R.id.continueButton)
        // A wrong code comes first and must show the error. Continue then reopens verification,
        // where the code the test server recorded for this driver is entered.
        main.enterTheSmsCode { "000000" }
        main.shows("Something went wrong")
        main.click(R.id.continueButton)
        main.enterTheSmsCode { server.lastSmsCode("ines@carshare.example")!! }
        main.shows("You are all set")
        main.click(R.id.confirmButton)
        main.shows("Hello Ines")

        // From now on she is a driver like any other, with her own password and her licence on file.
        runBlocking { get<AuthorizationRepository>().login("ines@carshare.example", "Fresh-Start-2026", "captcha") }
        // A fresh MainActivity after the repository login still opens on the dashboard, so the new
        // password and the finished account hold outside the setup flow.
        start(MainActivity::class.java).shows("Hello Ines")
    }

    @Test
    fun theLicenceCaptureCanBeCancelledAndItsFaqOpens() {
        returningDevice()
        val main = welcomed("ines@carshare.example")
        main.choosePassword("Fresh-Start-2026")
        main.shows("Your driving licence")
        main.click(R.id.verifyDriversLicenseRow)
        // Cancelling the capture must keep the licence step open and unverified.
        main.answer(CaptureActivity::class.java) { tap(CaptureActivity.CANCEL) }
        shadowOf(Looper.getMainLooper()).idle()
        main.shows("Your driving licence")
        assertFalse(main.texts().contains("Driving licence verified"))

        // Why the licence is needed: the FAQ opens in the web view.
        main.click(R.id.ixsafenFaqButton)
        fun page() = main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        settleUntil { page() != null }
        assertEquals("https://carshare.example/nl/faq/licence-check", page())
    }

    @Test
    fun aGermanBusinessDriverSkipsTheLicenceStep() {
        returningDevice()
        val main = welcomed("jonas@carshare.example")
        // For this driver the licence step's indicator is GONE before anything is entered, and the
        // new password leads straight to the details screen.
        assertEquals(View.GONE, main.findViewById<View>(R.id.step_2).visibility)
        main.choosePassword("Fresh-Start-2026")
        main.shows("Your details", "Jonas", "Weber")
    }
}
