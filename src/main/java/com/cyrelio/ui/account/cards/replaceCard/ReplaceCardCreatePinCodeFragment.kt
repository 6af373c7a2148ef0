package com.cyrelio.ui.account.cards.replaceCard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.PinCodeBinding
import com.cyrelio.ui.BaseFragment
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observeEvent
import extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Collects a new PIN for a card replacement and submits it automatically once the validator
 * accepts it, then moves to the confirmation step with the navigation arguments it was opened
 * with.
 */
class ReplaceCardCreatePinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {

    private val binding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)

    /**
     * Card, driver, card type and card number pass through unchanged to the confirm-PIN
     * destination.
     */
    private val args: ReplaceCardCreatePinCodeArgs by navArgs()

    private val viewModel by viewModel<PinCodeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setUpToolbar(
                toolbar.appBarLayout,
                title = getLocalizedString("replace_card_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null,
                onNavClick = {
                    clearFocus()
                    goBack()
                }
            )

            pageHeader.title = getLocalizedString("add_card_create_pin_header_title")
            pageHeader.subtitle = getLocalizedString("add_card_create_pin_header_subtitle")
            // Stops the PIN view from saving and restoring its own state with the parent
            // hierarchy, so after recreation only the view model holds the PIN text.
            pinCodeView.isSaveFromParentEnabled = false
            // The `!!` throws if the PIN view has no edit text attached.
            pinCodeView.editText!!.registerEditText()

            // Re-renders the error state whenever the view model emits; errors from observation
            // are swallowed by the empty handler.
            ViewModelObservers.observeValue(this@ReplaceCardCreatePinCodeFragment, viewModel, ::updateUI) { _: Exception -> }
            // Reads `viewModel.pinCode` when the event fires, so the destination gets the latest
            // text rather than a value captured at setup.
            observeEvent(viewModel.submitEvent) {
                navigateSafely(
                    ReplaceCardCreatePinCodeFragmentDirections
                        .toConfirmPinCodeAction(
                            card = args.card,
                            driver = args.driver,
                            cardType = args.cardType,
                            cardNumber = args.cardNumber,
                            pinCode = viewModel.pinCode
                        )
                )
            }

            // Initial render, so the error state matches the current PIN before any emission
            // arrives.
            updateUI()
        }
    }

    private fun TextView.registerEditText() {
        this.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

                // Stores the whole field text after every edit; a null Editable becomes the string
                // "null".
                viewModel.pinCode = s.toString()

                // There is no submit button: the first edit that produces a valid PIN fires the
                // submit event, and the observer then navigates.
                if (viewModel.pinCodeValidator.isValidPinCode(viewModel.pinCode)) {
                    viewModel.submitEvent.value = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun updateUI() {
        binding.apply {
            // The error appears only for a PIN of acceptable length that has repeating or
            // sequential digits, so a partly typed PIN shows no error.
            pinCodeView.error = when {
                viewModel.pinCodeValidator.isValidLength(viewModel.pinCode) &&
                    viewModel.pinCodeValidator.hasRepeatingOrSequentialDigits(viewModel.pinCode) ->
                    getLocalizedString("add_card_create_pin_field_error")
                else -> null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Raises the keyboard on every resume, including a return from the confirmation screen.
        showKeyboard(binding.pinCodeView)
    }
}
