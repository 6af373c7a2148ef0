/*
 * Second PIN entry step of card replacement: the user retypes the PIN, and the flow moves on to
 * the confirmation screen once it matches. Each text change stores the typed value in the view
 * model and compares it with viewModel.pinCode. A match sets resultEvent, and its observer
 * navigates forward with the navigation arguments. updateUI shows a mismatch error only when the
 * entry has a length the validator accepts, so partial input shows no error. submitEvent empties
 * the field.
 */
package com.cyrelio.ui.account.cards.replaceCard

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
import extensions.navigateSafely
import extensions.observeLiveData
import extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReplaceCardConfirmPinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {

    private val navArgs: ReplaceCardConfirmPinCodeFragmentArgs by navArgs()
    private val binding: PinCodeBinding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)
    /**
     * The navigation arguments reach the view model's constructor as Koin parameters.
     */
    private val viewModel: ConfirmPinCodeViewModel by viewModel { parametersOf(navArgs) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("replace_card_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.setTitle(getLocalizedString("add_card_confirm_pin_header_title"))
        binding.pageHeader.setSubtitle(getLocalizedString("add_card_confirm_pin_header_subtitle"))

        // Stops the parent from saving and restoring this view's state, so a recreated screen does
        // not bring back typed digits.
        binding.pinCodeView.setSaveFromParentEnabled(false)
        binding.pinCodeView.editText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // updateUI and the match check below both read this stored copy, not the field.
                viewModel.confirmationPinCode = editable.toString()
                if (viewModel.confirmationPinCode == viewModel.pinCode) {
                    // Setting a value fires the resultEvent observer, which does the navigation;
                    // the null carries no data.
                    viewModel.resultEvent.value = null
                }
            }
        })

        // Each view model update reruns updateUI, and reported exceptions are shown in the
        // notification bar.
        ViewModelObservers.observeValue(
            this,
            viewModel,
            { updateUI() },
            { exception -> showErrorNotification(binding.notificationBar, exception) }
        )
        observeLiveData(viewModel.submitEvent) {
            binding.pinCodeView.editText!!.setText("")
        }
        observeLiveData(viewModel.resultEvent) {
            clearFocus()
            // The driver argument goes on as oldDriver, and the PIN sent forward is the one from
            // the arguments, not the retyped text.
            navigateSafely(
                directions = ReplaceCardConfirmPinCodeFragmentDirections.toReplaceCardConfirmation(
                    card = navArgs.card,
                    oldDriver = navArgs.driver,
                    cardType = navArgs.cardType,
                    cardNumber = navArgs.cardNumber,
                    pinCode = navArgs.pinCode
                )
            )
        }

        // Runs once so the error matches the field before any change arrives.
        updateUI()
    }

    private fun updateUI() {
        // For a stored 1234, a partial 12 shows no error if the validator rejects that length;
        // 1243 shows the error; 1234 clears it.
        binding.pinCodeView.error =
            if (viewModel.pinCodeValidator.isValidLength(viewModel.confirmationPinCode) &&
                viewModel.confirmationPinCode != viewModel.pinCode) {
                getLocalizedString("add_card_confirm_pin_field_error")
            } else {
                null
            }
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on every resume, including when coming back from the confirmation
        // screen.
        showKeyboard(binding.pinCodeView)
    }

}
