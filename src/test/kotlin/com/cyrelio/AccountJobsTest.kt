package com.cyrelio

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import storage.AuthCache

/** The account menu and the account screens it leads to, as a private (Anna) and a business driver (Otto) run them. */
@RunWith(AndroidJUnit4::class)
class AccountJobsTest : AppTest() {
    private fun accountMenu(email: String, firstName: String): MainActivity {
        returningDevice()
        runBlocking { get<AuthorizationRepository>().login(email, "Welcome123!", "captcha") }
        return start(MainActivity::class.java).apply {
            shows("Hello $firstName")
            click(R.id.account_menu_button)
            shows("Account", "Log out")
        }
    }

    private fun MainActivity.isShown(id: Int) = findViewById<View>(id).isShown

    @Test
    fun theMenuShowsWhatTheRoleMayDoAndLogOutEndsTheSession() {
        val otto = accountMenu("otto@carshare.example", "Otto")
        otto.shows("Otto van Dijk", "Fleet manager", "Drivers", "Cards")
        assertTrue(otto.isShown(R.id.fleetManagerButton))
        otto.click(R.id.logoutButton)
        otto.shows("Log in", "Explore cars")
        assertFalse(get<UserRepository>().hasAccessToken())
        assertTrue(get<AuthCache>().accessToken.isNullOrEmpty())
    }
}
