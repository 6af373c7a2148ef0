/*
 * Collects a new card PIN and hands it, with the driver, card type and card number from the
 * navigation arguments, to the PIN confirmation screen. Each edit stores the typed text in the
 * view model; once the validator accepts it, a write to submitEvents lets the observer on that
 * event build ToConfirmPinCodeAction and navigate. Observing the view model re-runs updateUI,
 * which derives the field error from the stored PIN. onResume raises the keyboard on the PIN view.
 */
package com.cyrelio.ui.account.cards.addCard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.PinCodeBinding
import com.cyrelio.ui.BaseFragment

import extensions.clearFocus
import extensions.observeLiveData
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardCreatePinCodeFragment :
    BaseFragment(R.layout.fragment_pin_code) {

    private val navArgs by navArgs<AddCardCreatePinCodeFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)
    private val viewModel by viewModel<PinCodeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setUpToolbar(
                appBarLayout,
                title = getLocalizedString("add_card_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null,
                onNavClick = {
                    this@AddCardCreatePinCodeFragment.clearFocus()
                    goBack()
                },
            )
        }

        binding.pageHeader.apply {
            setTitle(getLocalizedString("add_card_create_pin_header_title"))
            setSubtitle(getLocalizedString("add_card_create_pin_header_subtitle"))
        }

        binding.pinCodeView.apply {
            // The PIN view's state is not saved along with its parent's, so a typed PIN is not
            // restored into the field when the view is recreated.
            isSaveFromParentEnabled = false

            // The !! throws if the PIN view has no edit text.
            val editText = this.editText!!
            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // no-op
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // no-op
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The view model holds the only copy of the PIN that updateUI and the
                        // submit observer read.
                        viewModel.pinCode = s.toString()

                        // Invalid or partial input is stored but not submitted.
                        if (viewModel.pinCodeValidator.isValidPinCode(viewModel.pinCode))
                            viewModel.submitEvents.value = null
                    }
                }
            )
        }

        // Every change the view model reports re-renders the error state.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) { }

        observeLiveData(viewModel.submitEvents) {
            val action =
                ToConfirmPinCodeAction(
                    navArgs.driver,
                    navArgs.cardType,
                    navArgs.cardNumber,
                    viewModel.pinCode,
                )

            // The confirmation screen receives the PIN read at the moment the event arrives.
            FragmentUtils.navigateSafely(
                this,
                action,
            )
        }

        // Renders once after setup so the error matches any PIN already held by the view model.
        updateUI()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from the confirmation screen.
        FragmentUtils.showKeyboard(
            this,
            binding.pinCodeView,
        )
    }

    fun updateUI() {
        // A field not yet filled in shows no error; a full PIN with repeating or sequential digits does.
        val error = if (viewModel.pinCodeValidator.isValidLength(viewModel.pinCode) &&
            viewModel.pinCodeValidator.hasRepeatingOrSequentialDigits(viewModel.pinCode)
        )
            getLocalizedString("add_card_create_pin_field_error")
        else null

        binding.pinCodeView.apply {
            // A null error clears any message shown before.
            setError(error)
        }
    }
}
