/*
 * Checks HomeViewModel's initial set-up and LoginViewModel's routing by observing their LiveData
 * events instead of screens. fired registers an observer and returns a check that turns true once
 * the event has delivered anything. Each set-up round takes a fresh view model from get, so rounds
 * differ only by what earlier rounds stored and by the permissions and preference the test sets
 * between them.
 */
package com.cyrelio

import androidx.lifecycle.LiveData
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.translation.LanguageRepository
import com.cyrelio.ui.home.HomeViewModel
import com.cyrelio.ui.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import storage.PreferenceMigrator

/** The start's set-up steps, the translations they load, and where a log in leads. */
@RunWith(AndroidJUnit4::class)
class StartRulesTest : AppTest() {
    /**
     * The observer is never removed. A LiveData that already holds a value delivers it on
     * registering, so it counts as fired at once.
     */
    private fun fired(event: LiveData<*>): () -> Boolean {
        var count = 0
        event.observeForever { count++ }
        return { count > 0 }
    }

    private fun home() = get<HomeViewModel>()

    @Test
    fun setupStopsAtEachFirstRunPromptInTurn() = runBlocking {
        val first = home()
        val firstRun = fired(first.firstRunEvent)
        first.performInitialSetup()
        assertTrue(firstRun())
        // Set-up stops at the first-run prompt, so initialization is not complete, yet the
        // translations have already been loaded.
        assertFalse(first.initializationCompleted)
        assertEquals("Log in", get<LanguageRepository>().translations["welcome_login_button"])

        val second = home()
        val locationPrompt = fired(second.locationPermissionEvent)
        second.performInitialSetup()
        assertTrue(locationPrompt())
        assertFalse(second.initializationCompleted)

        // With location granted, the third round passes the location prompt and reaches the
        // consent prompt.
        shadowOf(context).grantPermissions(*LocationManager.LOCATION_PERMISSIONS)
        val third = home()
        val consentPrompt = fired(third.trackingConsentEvent)
        third.performInitialSetup()
        // Without a session the start screen's buttons show once set-up is done.
        assertTrue(consentPrompt() && third.initializationCompleted)

        // A stored false answer still counts as answered, so the prompt is not shown again.
        get<PreferenceMigrator>().setBoolean("key_tracking_consent", false)
        val fourth = home()
        val askedAgain = fired(fourth.trackingConsentEvent)
        fourth.performInitialSetup()
        assertFalse(askedAgain())
    }

    @Test
    fun aSignedInDriverGoesToTheMenuAndAnInvitedOneToTheWelcome() = runBlocking {
        // The first-run flag is cleared and location is granted so that set-up runs through to the
        // session.
        get<PreferenceMigrator>().getPreferences().edit().putBoolean("key_first_run", false).commit()
        shadowOf(context).grantPermissions(*LocationManager.LOCATION_PERMISSIONS)
        get<AuthorizationRepository>().login("anna@carshare.example", "Welcome123!", "captcha")
        val driver = home()
        val toMenu = fired(driver.navigateToDriverEvent)
        driver.performInitialSetup()
        assertTrue(toMenu())

        // The second login replaces the session, so the next view model routes by the new account.
        get<AuthorizationRepository>().login("ines@carshare.example", "Welcome123!", "captcha")
        val invited = home()
        val toWelcome = fired(invited.navigateToBusinessEvent)
        invited.performInitialSetup()
        assertTrue(toWelcome())
    }

    @Test
    fun loginLeadsWhereTheAccountSays() {
        // Setting both fields and reporting a verified captcha is what starts the login.
        fun LoginViewModel.logIn(username: String, password: String) = apply {
            this.username = username
            this.password = password
            onRecaptchaVerified("captcha")
        }
        // Which of home, reset password and set-up each account's login leads to.
        listOf(
            Triple("anna@carshare.example", "Welcome123!", 0),
            Triple("mara@carshare.example", "Temp-4711", 1),
            Triple("ivo@carshare.example", "Welcome123!", 2),
        ).forEach { (username, password, expected) ->
            val viewModel = get<LoginViewModel>()
            // Indices 0, 1 and 2 match the expected numbers in the Triples: home, reset password
            // and set-up.
            val events = listOf(viewModel.observeHomeEvents, viewModel.observeResetPasswordEvents, viewModel.observeSetEvents).map { fired(it) }
            viewModel.logIn(username, password)
            settleUntil { events.any { it() } }
            // Every event that fired is kept, so matching exactly the expected index also proves
            // no other route fired. The username names the failing case.
            assertEquals(username, listOf(expected), events.indices.filter { events[it]() })
        }
        val failed = get<LoginViewModel>().logIn("anna@carshare.example", "wrong")
        settleUntil { failed.isLoginFailedAtSomePoint }
        assertTrue(failed.isLoginFailedAtSomePoint)
    }
}
