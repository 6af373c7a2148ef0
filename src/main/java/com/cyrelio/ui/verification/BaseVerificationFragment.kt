/*
 * Shared base screen for phone verification. It fills the texts of the shared layout, watches the
 * code field, and hands a complete code back to the calling activity. After view creation,
 * updateUI and handleError are registered against the shared view model. updateUI is also called
 * once at the end so the view starts in the right state. The view model's resend timer is
 * cancelled and dropped when the view goes away.
 */
package com.cyrelio.ui.verification

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.databinding.FragmentVerificationBinding
import com.cyrelio.repository.NetworkException
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import com.cyrelio.utils.underline
import extensions.dialPhoneNumber
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseVerificationFragment : BaseFragment(R.layout.fragment_verification) {

    // Named apart from the viewModel of each kind of verification screen.
    val verificationViewModel: VerificationViewModel by viewModel()
    val binding by FragmentBindings.viewBinding(this, FragmentVerificationBinding::bind)

    // organization is required, passed as Intent extra
    private val organization by lazy {
        // This is resolved on first use, which is inside callSupport, so a missing extra throws
        // only when support is first called.
        requireActivity().intent.getSerializableExtra("organization_key")
            ?: throw IllegalStateException("organization is required")
    }

    fun callSupport() {
        // Any organization value other than Organization.DE, including another type stored under
        // the key, dials the NL support number.
        dialPhoneNumber(
            if (organization == Organization.DE) getLocalizedString("support_phone_number_de")
            else getLocalizedString("support_phone_number_nl")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            verificationPhoneNumberErrorTextView.text = getLocalizedString("verification_wrong_phone_format")
            verificationErrorTextView.text = getLocalizedString("verification_resend_limit_reached")
            verificationCallSupportTextView.text = getLocalizedString("button_call_support")

            // Without this the parent hierarchy would restore the old text after the watcher is
            // attached, and a restored six-character code would reach afterTextChanged again.
            verificationCodeEditText.setSaveFromParentEnabled(false)
            verificationCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val code = s.toString()
                    // A complete code has six characters
                    if (code.length == 6) {
                        // Writing to errors triggers the observer below, which returns this code
                        // to the caller.
                        verificationViewModel.errors.value = code
                    }
                }
            })

            verificationCallSupportTextView.setOnClickListener { callSupport() }
        }

        applyStatusBarStyle(requireActivity(), StatusBarStyle.WHITE)

        // updateUI runs for view model updates and handleError for failures, both as plain method
        // references.
        ViewModelObservers.observeValue(this, verificationViewModel, ::updateUI, ::handleError)

        observeLiveData(verificationViewModel.errors) { verificationCode ->
            requireActivity().setResult(400, Intent().apply { putExtra("verification_code_key", verificationCode) })
            requireActivity().finish()
        }

        updateUI()
    }

    override fun onDestroyView() {
        // Cancelling before super and then nulling the field leaves the view model holding no
        // running timer once this view is gone.
        verificationViewModel.countdownTimer?.cancel()
        verificationViewModel.countdownTimer = null
        super.onDestroyView()
    }

    /**
     * The return type is Any because the branches differ: the rate-limit branch yields Unit, and
     * the other yields the shown dialog.
     */
    internal fun handleError(exception: Exception): Any = with(binding) {
        when (exception) {
            is NetworkException.TooManyRequestsException -> {
                // On a rate limit the resend control is hidden for good on this view, replaced by
                // the limit message and the call-support link.
                verificationResendTextView.isVisible = false
                verificationErrorTextView.isVisible = true
                verificationCallSupportTextView.isVisible = true
                Unit
            }

            else -> MaterialAlertDialogBuilder(requireContext())
                .setTitle(getErrorTitle(exception))
                .setMessage(getErrorSubtitle(exception))
                .setPositiveButton(getLocalizedString("alert_action_default_title"), null)
                .show()
        }
    }

    fun updateUI() {
        with(binding) {
            verificationPhoneNumberErrorTextView.isVisible = verificationViewModel.wrongPhoneError

            // A null countdown means resending is allowed. Any value disables the control and
            // shows that value in the countdown string together with the label.
            if (verificationViewModel.resendCountdown == null) {
                verificationResendTextView.apply {
                    isEnabled = true
                    text = getLocalizedString("verification_resend_button").underline()
                    setTextColor(requireContext().getColor(R.color.tTitleGreen))
                }
            } else {
                verificationResendTextView.apply {
                    isEnabled = false
                    text = getString(R.string.countdown, getLocalizedString("verification_resend_button"), verificationViewModel.resendCountdown)
                    setTextColor(requireContext().getColor(R.color.tBodySecondary))
                }
            }
        }
    }
}
