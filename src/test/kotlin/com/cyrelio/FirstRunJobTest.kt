package com.cyrelio

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import storage.PreferenceMigrator

/** A new device: from MainActivity through the onboarding, the location primer and the tracking consent to the start screen. */
@RunWith(AndroidJUnit4::class)
class FirstRunJobTest : AppTest() {
    @Test
    fun aNewDeviceIsLedThroughTheFirstRunScreensToTheStartScreen() {
        val main = start(MainActivity::class.java)
        main.shows("Cars around the corner", "Skip", "Next")
        main.click(R.id.next_button)
        val pages = main.findViewById<ViewPager2>(R.id.view_pager)
        settleUntil { pages.currentItem == 1 }
        assertEquals(1, pages.currentItem)
        main.click(R.id.skip_button)

        main.shows("Find cars near you")
        main.click(R.id.confirmButton)
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(context).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))

        main.shows("Help us improve the app")
        main.click(R.id.continueButton)
        main.dialog().dialog!!.findViewById<View>(R.id.acceptButton).performClick()

        // The start screen's buttons, in the texts that the translation service sent.
        main.shows("Sign up", "Log in", "Explore cars")
        assertEquals(true, get<PreferenceMigrator>().getBooleanOrNull("key_tracking_consent"))
    }
}
