/*
 * Confirms a new card PIN by having the user type it a second time. Each edit is stored in the
 * view model's pinCode, and the view model is notified only when that text equals newPinCode.
 * Observed view-model events then clear the field, return to the current-PIN step, launch account
 * verification, or go back to card management with a CHANGE_PIN success. The verification result
 * returns through onActivityResult and is passed to viewModel.proceed.
 */
package com.cyrelio.ui.account.cards.changePincode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.binding.PinCodeBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.CardAction
import com.cyrelio.ui.account.cards.CardActionSuccessEvent
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.viewBinding
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observe
import extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ConfirmNewPinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {
    private val navArgs by navArgs<ConfirmNewPinCodeFragmentArgs>()
    private val binding by viewBinding(PinCodeBinding::bind)
    /**
     * The navigation arguments are passed as a Koin parameter, so the view model is built from
     * this screen's arguments.
     */
    private val viewModel by viewModel<ConfirmNewPinCodeViewModel> { parametersOf(navArgs) }

    /**
     * This is a getter, so every use reads the view model's current loading flag.
     */
    private val isLoading get() = viewModel.isLoading

    /**
     * Rebuilds the whole screen from view-model state. It runs once at the end of onViewCreated
     * and again through the observer registration.
     */
    private fun updateUI() {
        with(binding) {
            loadingIndicator.isVisible = isLoading
            // Disabling the field while loading stops the PIN from being edited during a pending
            // request.
            pinCodeView.isEnabled = !isLoading
            // A valid PIN that differs from the new PIN is a mismatch
            pinCodeView.setError(
                if (viewModel.pinCodeValidator.isValidPinCode(viewModel.pinCode) && viewModel.pinCode != viewModel.newPinCode) {
                    getLocalizedString("change_pin_confirm_pin_field_error")
                } else {
                    null
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("change_pin_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null,
                onNavClick = {
                    if (!isLoading) {
                        // Back navigation is ignored while a request is loading.
                        goBack()
                    }
                },
            )
            pageHeader.title = getLocalizedString("change_pin_confirm_pin_header_title")
            pageHeader.subtitle = getLocalizedString("change_pin_confirm_pin_header_subtitle")
            with(pinCodeView) {
                // The field does not save or restore its state through the parent hierarchy, so a
                // typed PIN is not restored into it.
                isSaveFromParentEnabled = false
                editText!!.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.pinCode = s.toString()
                        // The view model is notified only on an exact match. With newPinCode
                        // "1234", typing "123" only stores the text, and typing "1234" then calls
                        // onPinCodeChanged.
                        if (viewModel.pinCode == viewModel.newPinCode) {
                            viewModel.onPinCodeChanged()
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
        }
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        observe(viewModel.errorEvent2) {
            // Clearing the text fires the watcher, which resets pinCode to an empty string.
            binding.pinCodeView.editText!!.setText("")
        }
        observe(viewModel.wrongPinCodeEvent) {
            // The card is passed back so the current-PIN step can be repeated for the same card.
            navigateSafely(ConfirmNewPinCodeFragmentDirections.BackToConfirmCurrentPinCodeAction(viewModel.card))
        }
        observe(viewModel.hasCardEvent) {
            // Account verification uses the stored user's phone number and organization.
            startVerification(
                VerificationType.ACCOUNT,
                viewModel.userRepository.getUser().phoneNumber,
                viewModel.userRepository.getUser().organization
            )
        }
        observe(viewModel.successEvent) {
            // Focus is cleared before leaving this screen.
            clearFocus()
            navigateSafely(
                ConfirmNewPinCodeFragmentDirections.BackToManageCardsAction(
                    CardActionSuccessEvent(
                        viewModel.card,
                        CardAction.CHANGE_PIN,
                    )
                )
            )
        }
        // Draws the initial state without waiting for an observer callback.
        updateUI()
    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) {
            // The verification result goes to proceed, which continues the PIN change.
            viewModel.proceed(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown for the PIN field on every resume.
        showKeyboard(binding.pinCodeView)
    }
}
