/*
 * Shows the last sign-up screen: a header title, a subtitle picked by the paymentSkipped
 * navigation argument, and a continue button. Each text is looked up by key through
 * getLocalizedString.
 */
package com.cyrelio.ui.signup.complete

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.cyrelio.R
import com.cyrelio.databinding.FragmentSignUpCompletedBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding

class SignUpCompletedFragment : BaseFragment(R.layout.fragment_sign_up_completed) {

    private val args by navArgs<SignUpCompletedFragmentArgs>()

    private val binding by viewBinding(FragmentSignUpCompletedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pageHeader.title = getLocalizedString("signup_finished_header_title")

        // Subtitle
        val subtitle = if (args.paymentSkipped) {
            // If payment was skipped, the subtitle uses the payment-missing key; otherwise it uses
            // the standard finished subtitle.
            getLocalizedString("signup_finished_payment_missing_header_subtitle")
        } else {
            getLocalizedString("signup_finished_header_subtitle")
        }
        binding.pageHeader.subtitle = subtitle

        binding.continueButton.text = getLocalizedString("signup_finished_continue_button")

        binding.continueButton.setOnClickListener {
            // The button leaves the sign-up flow by popping back to the main navigation graph.
            popToMainNavGraph()
        }
    }
}
