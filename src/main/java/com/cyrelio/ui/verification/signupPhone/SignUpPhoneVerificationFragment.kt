/*
 * Sign-up phone verification screen: the phone number is read from the hosting activity's intent
 * and passed to the view model, and the header shows it masked to its last four digits. The resend
 * link requests a new code, view model errors go to handleError, and each verificationRequested
 * emission moves the shared verification flow to its code step.
 */
package com.cyrelio.ui.verification.signupPhone

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.sharedmodels.util.maskAllButLastFour
import com.cyrelio.ui.verification.BaseVerificationFragment
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpPhoneVerificationFragment : BaseVerificationFragment() {

    /**
     * Lazy so the intent is read only once the fragment is attached, since requireActivity throws
     * before then; the extra may be null.
     */
    private val phoneNumber: String? by lazy {
        requireActivity().intent.getStringExtra("phone_number_key")
    }
    /**
     * The possibly null phone number is handed to Koin as the view model's construction parameter.
     */
    private val viewModel: SignUpPhoneVerificationViewModel by viewModel {
        parametersOf(phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            headerTextView.text = getLocalizedString("phone_verification_header_title")
            verificationSubtitleTextView.text = getLocalizedString("phone_verification_header_subtitle", phoneNumber.maskAllButLastFour())
            verificationResendTextView.setOnClickListener { requestVerificationCode() }
        }
        ViewModelObservers.observeValue(this, viewModel, {}, ::handleError)
        observeLiveData(viewModel.verificationRequested) {
            verificationViewModel.moveToCodeStep()
        }
    }

    private fun requestVerificationCode() = viewModel.requestPhoneVerificationCode()
}
