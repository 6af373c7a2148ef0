/*
 * Shows a question screen about whether another party was involved in the damage. Once the view
 * exists, it fills the toolbar, headings and both buttons with localized strings, and the buttons
 * then navigate onward with the damaged area taken from the navigation arguments.
 */
package com.cyrelio.ui.driveMode.damage.otherParty

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentOtherPartyInvolvedBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportType
import extensions.navigateSafely

class OtherPartyInvolvedFragment: BaseFragment(R.layout.fragment_other_party_involved) {

    private val binding by FragmentBindings.viewBinding(this, FragmentOtherPartyInvolvedBinding::bind)
    /**
     * The navArgs delegate reads the arguments bundle when first accessed, so selectedDamageArea
     * is only read inside the click handlers.
     */
    private val navArgs : OtherPartyInvolvedFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back-arrow toolbar with the text menu turned off, so no menu title is given.
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("other_party_involved_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.apply {
            titleTextView.text = getLocalizedString("other_party_involved_header_title")
            subtitleTextView.text = getLocalizedString("other_party_involved_header_subtitle")
            yesButton.text = getLocalizedString("button_yes")
            noButton.text = getLocalizedString("button_no")
            // Both answers pass the damaged area forward, so the report continues either way. Yes
            // leads to customer support, no to the kind of damage.
            yesButton.setOnClickListener {
                navigateSafely(ToCustomerSupportAction(CustomerSupportType.OTHER_PARTY_INVOLVED, navArgs.selectedDamageArea))
            }
            noButton.setOnClickListener {
                navigateSafely(ToDamageTypeScreenAction(navArgs.selectedDamageArea))
            }
        }
    }

    /**
     * Tracked in onResume rather than onViewCreated, so the event is logged on every return to
     * this screen, including coming back from the next one.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_OTHER_PARTY_SCREEN)
    }
}
