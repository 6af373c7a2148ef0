/*
 * Signs a driver in through the repositories, starts MainActivity and checks the drawer's entries
 * and where each support link leads. The FAQ, e-mail and phone entries each start an external
 * activity, read from the shadow's queue in click order. The terms open in the app's own web view.
 */
package com.cyrelio

import android.content.Intent
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main menu's drawer of a signed-in driver: its entries, the app's version and the support links. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MainMenuJobTest : AppTest() {
    @Test
    fun theDrawerShowsTheVersionAndLeadsToSupport() {
        returningDevice()
        runBlocking {
            get<AuthorizationRepository>().login("anna@carshare.example", "Welcome123!", "captcha")
            get<UserRepository>().fetchUser()
        }
        val main = start(MainActivity::class.java)
        main.shows("Hello Anna")
        main.openDrawer()
        main.shows("Need help?", "Frequently asked questions", "E-mail us", "+31201234567", "Version 4.40.0")

        main.click(R.id.faqButton)
        // nextStartedActivity takes one intent off the queue, so each click's intent is read right
        // after that click.
        val faq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals("https://carshare.example/nl/faq", faq.dataString)
        main.click(R.id.emailButton)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // EXTRA_EMAIL holds an array of recipients, which is compared as a whole.
        assertArrayEquals(arrayOf("support-nl@carshare.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        main.click(R.id.phoneButton)
        assertEquals("tel:+31201234567", shadowOf(main).nextStartedActivity.dataString)

        main.click(R.id.termsAndConditionsText)
        // The terms page is read from the web view's shadow once the web view exists.
        fun page() = main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        settleUntil { page() != null }
        assertEquals("https://carshare.example/nl/terms", page())
    }
}
