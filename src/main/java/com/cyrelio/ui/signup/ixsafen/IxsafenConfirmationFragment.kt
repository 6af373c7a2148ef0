/*
 * Shows the screen that confirms a finished identity check. onViewCreated fills the header, the
 * document and selfie lines and the continue button with localized strings. The button hands
 * control to the enclosing SignUpCoordinatorFragment. onResume logs the screen's analytics event.
 */
package com.cyrelio.ui.signup.ixsafen

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.DocumentSelfieBinding
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import extensions.parentFragments

class IxsafenConfirmationFragment : BaseFragment(R.layout.fragment_ixsafen_confirmation) {

    /**
     * Built from the fragment's view through DocumentSelfieBinding::bind, so it is read only from
     * onViewCreated on.
     */
    private val binding by FragmentBindings.viewBinding(this, DocumentSelfieBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pageHeader.setTitle(getLocalizedString("signup_ixsafen_success_header_title"))
        binding.pageHeader.setSubtitle(getLocalizedString("signup_ixsafen_success_header_subtitle"))
        binding.documentText.text = getLocalizedString("signup_ixsafen_success_document")
        binding.selfieText.text = getLocalizedString("signup_ixsafen_success_selfie")
        binding.continueButton.text = getLocalizedString("button_continue")
        binding.continueButton.setOnClickListener {
            // On to the access card through the nearest enclosing SignUpCoordinatorFragment. If no
            // such parent exists, the tap does nothing.
            parentFragments().filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()
                ?.openSubscriptionStep()
        }
    }

    /**
     * Runs on every return to the foreground, so the success event can be logged more than once
     * per visit.
     */
    override fun onResume() {
        super.onResume()

        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_SUCCESS_SCREEN)
    }

}
