/*
 * Walks a fresh install through the first-run screens by clicking on MainActivity, with no
 * returningDevice call, and checks each screen's texts before going on. The first test goes from
 * the onboarding through the location primer and the tracking consent to the start screen. It ends
 * by reading the stored consent back through PreferenceMigrator. The second test reads each
 * onboarding page's own texts through the pager's inner RecyclerView.
 */
package com.cyrelio

import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrelio.stubs.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import storage.PreferenceMigrator

/** A new device: from MainActivity through the onboarding, the location primer and the tracking consent to the start screen. */
@RunWith(AndroidJUnit4::class)
class FirstRunJobTest : AppTest() {
    @Test
    fun aNewDeviceIsLedThroughTheFirstRunScreensToTheStartScreen() {
        var main = start(MainActivity::class.java)
        main.shows("Cars around the corner", "Skip", "Next")
        main.click(R.id.next_button)
        val pages = main.findViewById<ViewPager2>(R.id.view_pager)
        // The pager's current item is polled before it is asserted, so the page change from Next
        // has settled.
        settleUntil { pages.currentItem == 1 }
        assertEquals(1, pages.currentItem)
        main.click(R.id.skip_button)

        main.shows("Find cars near you")
        main.click(R.id.confirmButton)
        // Robolectric records the permission request without showing a system dialog, so the test
        // grants the permissions itself and delivers the result. The zeros in the IntArray equal
        // PERMISSION_GRANTED for each requested permission.
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(context).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))

        main.shows("Help us improve the app")
        main.click(R.id.continueButton)
        // After a rotation the question's answer reaches no one, but it still closes; Continue asks again.
        main = main.rotated()
        val asked = main.dialog()
        // Rejecting on the rotated activity's dialog must still remove the dialog fragment.
        // isAdded is checked only after the main looper has run the dismissal.
        asked.dialog!!.findViewById<View>(R.id.rejectButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(asked.isAdded)
        main.click(R.id.continueButton)
        main.dialog().dialog!!.findViewById<View>(R.id.acceptButton).performClick()

        // The start screen's buttons, in the texts that the translation service sent.
        main.shows("Sign up", "Log in", "Explore cars")
        // assertEquals with true fails both when the stored value is false and when it is missing.
        assertEquals(true, get<PreferenceMigrator>().getBooleanOrNull("key_tracking_consent"))
    }

    @Test
    fun eachOnboardingPageHasItsOwnTextsAndNextStillLeadsOnAfterTheAppWasAway() {
        val main = start(MainActivity::class.java)
        val pages = main.findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2's first child is its internal RecyclerView, whose view holders carry each
        // page's views.
        val rows = pages.getChildAt(0) as RecyclerView
        fun page(position: Int): List<String> {
            // A page's view holder exists only once the pager has laid that page out, so the
            // helper waits for it before reading texts.
            settleUntil { rows.findViewHolderForAdapterPosition(position) != null }
            return StartApp.visibleTexts(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        }
        main.click(R.id.next_button)
        settleUntil { pages.currentItem == 1 }
        assertEquals(listOf("Book in seconds", "Choose a time, pick a car and you are ready to go."), page(1))

        // After awayAndBack, Next must still move on, from the second page to the third.
        main.awayAndBack()
        main.click(R.id.next_button)
        settleUntil { pages.currentItem == 2 }
        assertEquals(listOf("Unlock with your phone", "Open the car with the app or your card and drive away."), page(2))
        // The last page's Next ends the onboarding.
        main.click(R.id.next_button)
        main.shows("Find cars near you")
    }
}
