package com.cyrelio.ui.driveMode.damage.otherParty

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentOtherPartyInvolvedBinding
import com.cyrelio.ui.BaseFragment

class OtherPartyInvolvedFragment: BaseFragment(R.layout.fragment_other_party_involved) {

    private val binding by z9_2.q(this, FragmentOtherPartyInvolvedBinding::bind)
    /**
     * Read only inside the click handlers, after the fragment's arguments exist.
     */
    private val navArgs : OtherPartyInvolvedFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            fragment = this@OtherPartyInvolvedFragment,
            appBar = binding.toolbar.appBarLayout,
            titleString = getLocalizedString("other_party_involved_title"),
            backButtonIcon = R.drawable.ic_arrow_back_green
        )

        binding.apply {
            titleTextView.text = getLocalizedString("other_party_involved_header_title")
            subtitleTextView.text = getLocalizedString("other_party_involved_header_subtitle")
            yesButton.text = getLocalizedString("button_yes")
            noButton.text = getLocalizedString("button_no")
            // Both answers pass the same temporaryReportId forward, so the report continues either
            // way. Yes leads to the email step, no to the police report step.
            yesButton.setOnClickListener {
                findNavController().navigate(
                    OtherPartyInvolvedFragmentDirections.actionOtherPartyInvolvedFragmentToEmailFragment(
                        navArgs.temporaryReportId
                    )
                )
            }
            noButton.setOnClickListener {
                findNavController().navigate(
                    OtherPartyInvolvedFragmentDirections.actionOtherPartyInvolvedFragmentToPoliceReportFragment(
                        navArgs.temporaryReportId
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onViewCreated, so the event fires each time this screen
        // becomes visible again, including on returning with back.
        getAnalyticsTracker().track(TrackingEvent.RIDE_REPORT_DAMAGE_OTHER_PARTY_SCREEN)
    }
}
