/*
 * Shows a tracking-consent screen that the back button cannot leave. Its continue button opens a
 * prompt, and the user's answer is stored as a boolean preference, applied to the analytics
 * tracker, and then closes both the prompt and this screen.
 */
package com.cyrelio.ui.consent

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentTrackingConsentBinding
import com.cyrelio.ui.BaseFragment
import extensions.showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackingConsentFragment: BaseFragment(R.layout.fragment_tracking_consent) {
    private val viewModel: ConsentViewModel by viewModel()
    private val binding by FragmentBindings.viewBinding(this, FragmentTrackingConsentBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = getLocalizedString("primer_tracking_consent_title")
        binding.subtitle.text = getLocalizedString("primer_tracking_consent_subtitle")
        binding.continueButton.text = getLocalizedString("button_continue")
        binding.continueButton.setOnClickListener {
            showConsentPromptDialog()
        }
        // Tied to the view lifecycle and enabled, so back presses are swallowed while the view
        // exists. The screen is left only through the consent choice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true){
            // Prevent going back
        }

    }
    private fun showConsentPromptDialog() {
        val dialog = TrackingConsentPrompt()
        // Set before showDialog, since the prompt's buttons invoke this handler and then dismiss
        // themselves too.
        dialog.onConsent = { enabled ->
            viewModel.sharedPreferencesUtil.setBoolean("key_tracking_consent", enabled)
            analyticsTracker.setEnabled(enabled)
            // The prompt closes, and this screen with it.
            dialog.dismiss()
            findNavController().popBackStack()
        }
        showDialog(dialog)
    }

}
