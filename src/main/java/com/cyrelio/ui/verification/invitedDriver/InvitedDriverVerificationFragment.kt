/*
 * Verification screen for an invited driver. It reads the phone number from the host activity's
 * intent, passes it to its view model through Koin, and shows only the last four digits in the
 * subtitle. Tapping resend asks for a new code.
 */
package com.cyrelio.ui.verification.invitedDriver

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.sharedmodels.util.maskAllButLastFour
import com.cyrelio.ui.verification.BaseVerificationFragment
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InvitedDriverVerificationFragment : BaseVerificationFragment() {
    /**
     * The parameter lambda reads phoneNumber, so the intent is first read when the view model is
     * first used.
     */
    private val viewModel: InvitedDriverVerificationViewModel by
    viewModel { parametersOf(phoneNumber) }

    /**
     * It is lazy, so the activity's intent is read only after the fragment is attached.
     * getStringExtra gives null if the extra is missing.
     */
    private val phoneNumber by lazy {
        requireActivity().intent.getStringExtra("phone_number_key")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            headerTextView.text = getLocalizedString("phone_verification_header_title")
            verificationSubtitleTextView.text = getLocalizedString("phone_verification_header_subtitle", phoneNumber.maskAllButLastFour())
            verificationResendTextView.setOnClickListener {
                viewModel.requestInvitedDriverVerificationCode()
            }
        }

        ViewModelObservers.observeValue(this, viewModel, { }, ::handleError)

        // Once a code request succeeds, the shared verification view model moves on to the next
        // step.
        observeLiveData(viewModel.verificationRequested) {
            verificationViewModel.navigateNext()
        }
    }

}
