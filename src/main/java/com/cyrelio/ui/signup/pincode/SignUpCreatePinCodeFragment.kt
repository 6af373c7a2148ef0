/*
 * Drives the PIN creation screen. Each edit of the PIN field goes into the view model, and the
 * same PIN is checked with the view model's validator. A valid PIN is copied into the repository's
 * prospect, and then the completion event is set. The completion observer finds the enclosing
 * sign-up coordinator and navigates to the confirmation step with the prospect's PIN. updateUI
 * shows or clears the error text on the PIN view from the current PIN.
 */
package com.cyrelio.ui.signup.pincode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.PinCodeBinding
import com.cyrelio.R
import com.cyrelio.ToConfirmPinCodeAction
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.pinCode.PinCodeViewLayout
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import extensions.navigateSafely
import extensions.observe
import extensions.parentFragments
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpCreatePinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {

    private val binding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)

    private val viewModel by viewModel<CreatePinCodeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.appBarLayout.visibility = View.GONE

            pageHeader.setTitle(getLocalizedString("signup_create_pin_header_title"))
            pageHeader.setSubtitle(getLocalizedString("signup_create_pin_header_subtitle"))
            // Stops the parent from restoring this view's saved state, so the PIN field does not
            // come back filled after recreation.
            pinCodeView.isSaveFromParentEnabled = false
        }

        val pinCodeEditText = binding.pinCodeView.editText!!
        pinCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val pinCode = editable.toString()
                // The view model must be updated first, because the validity check and updateUI
                // both read viewModel.pinCode.
                viewModel.pinCode = pinCode
                if (viewModel.pinCodeValidator.isValidPinCode(viewModel.pinCode)) {
                    // The prospect is replaced with a copy holding the PIN, and only once the PIN
                    // passes the validator.
                    val updatedProspect = viewModel.registrationRepository.prospect.copy(
                        cardPinCode = pinCode
                    )
                    viewModel.registrationRepository.prospect = updatedProspect
                    viewModel.completionEvent.value = null
                }
            }
        })

        // Calls updateUI when the view model notifies, and the trailing lambda discards any
        // Exception passed to it.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) { _: Exception -> }
        observe(viewModel.completionEvent) {
            // Navigation only happens inside a SignUpCoordinatorFragment with a nav host;
            // otherwise the event is dropped without any message.
            val coordinator = parentFragments.filterIsInstance<SignUpCoordinatorFragment>().firstOrNull() ?: return@observe
            val navHostFragment = coordinator.navHostFragment ?: return@observe

            navHostFragment.navigateSafely(
                ToConfirmPinCodeAction(coordinator.prospect.cardPinCode!!)
            )
        }
        // Renders the error state once for the initial, empty PIN.
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen each time it resumes, not just once per creation.
        analyticsTracker.track(TrackingEvent.SIGNUP_CARD_GW_PIN_SCREEN)
    }

    private fun updateUI() {
        val pinCodeView: PinCodeViewLayout = binding.pinCodeView
        // No error shows while the length is invalid, such as a partly typed PIN. Once the length
        // is valid, repeated or sequential digits show the error, and any other PIN clears it with
        // null.
        val errorText = if (viewModel.pinCodeValidator.isValidLength(viewModel.pinCode) && viewModel.pinCodeValidator.hasRepeatingOrSequentialDigits(viewModel.pinCode)) {
            getLocalizedString("signup_create_pin_error")
        } else {
            null
        }
        pinCodeView.setError(errorText)
    }
}
