/*
 * Exercises login and account recovery through MainActivity and VerificationActivity. The test
 * server supplies the temporary passwords and SMS codes. loginScreen and logIn drive the login
 * form, while some tests log in through AuthorizationRepository directly and then start an
 * activity to check what a signed-in driver sees. Robolectric records started activities instead
 * of running them. So where a screen starts another for a result, the test starts that activity
 * from the recorded intent and feeds its result back through the shadow.
 */
package com.cyrelio

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.components.NotificationBar
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.verification.VerificationActivity
import com.cyrelio.ui.verification.VerificationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceMigrator
import java.time.Duration

/** Logging in from the start screen, a forgotten password, the SMS verification and the push consent, as a user runs them. */
@RunWith(AndroidJUnit4::class)
class LoginJobsTest : AppTest() {
    /**
     * Reaches the login form from the start screen, and every test calls returningDevice before
     * it.
     */
    private fun loginScreen() = start(MainActivity::class.java).apply {
        shows("Log in")
        click(R.id.loginButton)
        shows("Forgot your password?")
    }

    /**
     * Fills both fields and submits. The button stays disabled until the fields are filled, as the
     * first test asserts for the empty form.
     */
    private fun MainActivity.logIn(username: String, password: String) {
        type(R.id.username_edit_text, username)
        type(R.id.password_edit_text, password)
        click(R.id.login_button)
    }

    @Test
    fun aDriverLogsInToTheMainMenuAfterAWrongPassword() {
        returningDevice()
        val main = loginScreen()
        assertFalse(main.findViewById<View>(R.id.login_button).isEnabled)
        main.logIn("anna@carshare.example", "wrong")
        // After one wrong password, four attempts remain for this account.
        main.shows("Wrong e-mail address or password", "Login attempts left: 4")
        main.logIn("anna@carshare.example", "Welcome123!")
        main.shows("Hello Anna")
    }

    @Test
    fun tooManyWrongPasswordsLockTheAccountOut() {
        returningDevice()
        val main = loginScreen()
        // Four wrong tries count the attempts left down from 4 to 1, and the fifth shows the
        // account locked.
        for (left in 4 downTo 1) {
            main.logIn("otto@carshare.example", "wrong")
            main.shows("Login attempts left: $left")
        }
        main.logIn("otto@carshare.example", "wrong")
        main.shows("Account locked")
    }

    @Test
    fun anInvitedDriverIsWelcomed() {
        returningDevice()
        val main = loginScreen()
        main.logIn("ines@carshare.example", "Welcome123!")
        main.shows("Welcome to your company's cars")
    }

    @Test
    fun aForgottenPasswordIsReplacedWithTheCodeFromTheSms() {
        returningDevice()
        val main = loginScreen()
        main.click(R.id.forgot_password_button)
        main.shows("Send temporary password")
        // An unknown address gets an error that stays up once the request is done.
        main.type(R.id.email, "nobody@carshare.example")
        main.click(R.id.forgotPasswordButton)
        // The test treats a layout height of 0 as the error bar being hidden and waits for any
        // other height.
        val errorBar = main.findViewById<NotificationBar>(R.id.notificationBar).binding.root
        settleUntil { errorBar.layoutParams.height != 0 }
        assertNotEquals(0, errorBar.layoutParams.height)
        main.type(R.id.email, "otto@carshare.example")
        main.click(R.id.forgotPasswordButton)
        settleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        main.onBackPressedDispatcher.onBackPressed()

        // The temporary password comes from the test server, not the screen. It is used both to
        // log in and as the old password on the change screen.
        val temporary = server.lastTemporaryPassword("otto@carshare.example")
        main.logIn("otto@carshare.example", temporary)
        main.shows("Choose a new password")
        main.type(R.id.temporaryPasswordEditText, temporary)
        main.type(R.id.newPasswordEditText, "Fresh-Start-2026")
        main.type(R.id.repeatNewPasswordEditText, "Fresh-Start-2026")
        main.click(R.id.saveButton)

        // Otto's driver needs a one-time code, so the verification screen opens and sends it.
        settleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        // The recorded intent starts VerificationActivity. The same intent, with the verification
        // activity's result code and data, is handed back to main.
        val started = shadowOf(main).nextStartedActivityForResult
        val verification = start(VerificationActivity::class.java, started.intent)
        verification.shows("Confirm it is you")
        // The code goes out when verification opens, so the test waits until the server has one
        // before typing it.
        settleUntil { server.lastSmsCode("otto@carshare.example") != null }
        verification.type(R.id.verificationCodeEditText, server.lastSmsCode("otto@carshare.example"))
        val result = shadowOf(verification)
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)

        main.shows("Hello Otto")
        // A repository login with the new password is the final check that the change reached the
        // server.
        runBlocking { get<AuthorizationRepository>().login("otto@carshare.example", "Fresh-Start-2026", "captcha") }
    }

    @Test
    fun theVerificationScreenSendsTheCodeAgainAndRequestsAPhoneNumberChange() {
        returningDevice()
        // The organization put into the verification intent comes from the user fetched after a
        // repository login.
        val organization = runBlocking {
            get<AuthorizationRepository>().login("otto@carshare.example", "Welcome123!", "captcha")
            get<UserRepository>().fetchUser().organization
        }
        // The app opens verification over its main menu, which loaded the translations.
        start(MainActivity::class.java).shows("Hello Otto")
        var verification = start(VerificationActivity::class.java, Intent(context, VerificationActivity::class.java).apply {
            putExtra("verification_type_key", VerificationType.ACCOUNT)
            putExtra("phone_number_key", "+31612345672")
            putExtra("organization_key", organization)
        })
        // The first code went out on opening, so sending again waits for a countdown.
        val countdown = { verification.texts().any { it.matches(Regex("Send code again \\(\\d+\\)")) } }
        settleUntil(countdown)
        assertTrue(countdown())
        val first = server.lastSmsCode("otto@carshare.example")
        // Advancing the main looper's clock by 61 seconds ends the countdown, so the plain resend
        // label shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        verification.shows("Send code again")
        verification.click(R.id.verificationResendTextView)
        // Resending must record a code different from the first one for this account.
        settleUntil { server.lastSmsCode("otto@carshare.example") != first }
        assertNotEquals(first, server.lastSmsCode("otto@carshare.example"))

        // After a rotation the options come back empty: close them and open them again.
        verification.click(R.id.toolbarOptionsButton)
        verification.dialog()
        verification = verification.rotated()
        // dismissNow closes the dialog on the rotated activity synchronously, before the options
        // button opens a new one.
        verification.dialog().dismissNow()
        verification.click(R.id.toolbarOptionsButton)
        val actions = verification.dialog().dialog!!.findViewById<RecyclerView>(R.id.actionsRecyclerview)
        // The actions list fills after the dialog opens. Its first row is the phone number change.
        settleUntil { actions.childCount > 0 }
        actions.getChildAt(0).performClick()
        verification.shows("Change phone number")
        verification.click(R.id.changePhoneNumberButton)
        verification.shows("E-mail sent")
    }

    @Test
    fun aDriverWithNotificationsOffIsAskedOnceToTurnThemOn() {
        returningDevice()
        // Notifications are turned off in the shadow NotificationManager before the activity
        // starts, so the consent dialog is there once MainActivity opens.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        runBlocking { get<AuthorizationRepository>().login("anna@carshare.example", "Welcome123!", "captcha") }
        val main = start(MainActivity::class.java)
        val consent = main.dialog()
        main.shows("Hello Anna")
        assertEquals("Notifications are off", consent.dialog!!.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // The consent preference holds true even though the test never answers the dialog.
        assertEquals(true, get<PreferenceMigrator>().getBooleanOrNull("key_push_notification_consent"))
    }
}
