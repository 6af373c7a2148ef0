/*
 * Shows a fixed success screen once an invited driver has been submitted. It hides the loading
 * indicator and cancel button, and fills the icon, title, message and confirm button, with all
 * text coming from localized string keys. A confirm click records a LOGGED_IN analytics event and
 * then moves to the main menu.
 */
package com.cyrelio.ui.invitedDriver.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.binding.ConfirmationBinding
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment

class InvitedDriverConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {
    private val binding: ConfirmationBinding by FragmentBindings.viewBinding(this, ConfirmationBinding::bind)

    /**
     * Taken from the activity's nav_host_fragment rather than this fragment's own controller, and
     * resolved lazily on first use, which in this code is the first confirm click, when the
     * fragment is attached.
     */
    val hostNavController by lazy {
        requireActivity().findNavController(R.id.nav_host_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar.appBarLayout, navIconResId = null, showTextMenu = false, textMenuTitle = null)

        with(binding) {
            // This reuses a generic confirmation layout, so the loading and cancel views it also
            // carries are hidden.
            loadingIndicator.visibility = View.GONE
            confirmationIconView.setImageResource(R.drawable.ic_check_in_circle)
            confirmationTitleText.text = getLocalizedString("invited_driver_success_title")
            confirmationMessageText.text = getLocalizedString("invited_driver_success_subtitle")
            cancelButton.visibility = View.GONE
            confirmButton.text = getLocalizedString("button_continue")
            // Logged in: on to the main menu, through the app's own navigation.
            confirmButton.setOnClickListener {
                // Tracking runs before navigate, so the event is sent while this screen is still
                // the current destination.
                analyticsTracker.track(TrackingEvent.LOGGED_IN)
                hostNavController.navigate(R.id.toMainMenu, Bundle(), null)
            }
        }
    }
}
