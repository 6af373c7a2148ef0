/*
 * Shows the account verification step. It fills the shared header with a title and a subtitle that
 * carries the masked phone number, and it offers change-phone and call-support actions through
 * both the subtitle link and a bottom sheet. A tap on the resend text asks
 * AccountVerificationViewModel for a new code. When verificationCodeRequested fires, the shared
 * resend countdown starts, and verificationStatus is copied into the shared wrongPhoneError flag.
 */
package com.cyrelio.ui.verification.account

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.R
import com.cyrelio.components.ActionsBottomSheet
import com.cyrelio.sharedmodels.util.maskAllButLastFour
import com.cyrelio.ui.verification.BaseVerificationFragment
import com.cyrelio.utils.setTextWithHighlight
import extensions.observe
import extensions.showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountVerificationFragment : BaseVerificationFragment() {
    private val viewModel: AccountVerificationViewModel by viewModel()
    /**
     * Read from the hosting activity's intent rather than from fragment arguments; it stays null
     * if the extra is absent.
     */
    private val phoneNumber: String? by lazy {
        requireActivity().intent.getStringExtra("phone_number_key")
    }
    /**
     * Resolved lazily from the activity's nav host, the one VerificationActivity configured, so
     * the change-phone action navigates within the verification graph.
     */
    private val hostNavController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.navVerificationFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbarOptionsButton.visibility = View.VISIBLE
            headerTextView.text = getLocalizedString("account_verification_header_title")
            verificationSubtitleTextView.setTextWithHighlight(
                getLocalizedString(
                    "account_verification_header_subtitle",
                    phoneNumber.maskAllButLastFour()
                ) + " %@",
                getLocalizedString("verification_change_phone_number_button"),
                true,
                true,
            ) {
                // The subtitle link runs the same path as the bottom-sheet entry.
                onActionSelected(AccountVerificationAction.CHANGE_PHONE_NUMBER)
            }
            toolbarOptionsButton.setOnClickListener { showActionsBottomSheet() }
            verificationResendTextView.setOnClickListener { requestVerificationCode() }
            ViewModelObservers.observeValue(this@AccountVerificationFragment, viewModel, {}, ::handleError)
            // Fires only after a successful request; a success during a running countdown does not
            // restart it.
            observe(viewModel.verificationCodeRequested) { verificationViewModel.startResendCountdown() }
            // True after a wrong-phone rejection and false after a success, so a later successful
            // request clears the error.
            observe(viewModel.verificationStatus) { verificationViewModel.wrongPhoneError = it }
        }
    }

    private fun showActionsBottomSheet() {
        showDialog(
            ActionsBottomSheet(
                AccountVerificationAction.values().map { action ->
                    ActionsBottomSheet.Action(
                        title = when (action) {
                            AccountVerificationAction.CHANGE_PHONE_NUMBER -> getLocalizedString(
                                "verification_change_phone_number_button"
                            )
                            AccountVerificationAction.CALL_SUPPORT -> getLocalizedString(
                                "button_call_support"
                            )
                        },
                    )
                }
            ) { onActionSelected(AccountVerificationAction.values()[it]) }
        )
    }

    private fun onActionSelected(action: AccountVerificationAction) {
        when (action) {
            AccountVerificationAction.CHANGE_PHONE_NUMBER -> {
                hostNavController.navigate(ActionOnlyNavDirections(R.id.toVerificationChangePhoneNumber))
            }
            AccountVerificationAction.CALL_SUPPORT -> {
                callSupport()
            }
        }
    }

    private fun requestVerificationCode() {
        // with(viewModel) makes the view model the receiver, so the suspend extension of the same
        // name runs rather than this method.
        viewModel.runAsync { with(viewModel) { requestVerificationCode() } }
    }
}
