/*
 * Screen where the user types the new PIN for a card. Each text change writes the input into the
 * view model's newPinCode. Once the validator accepts it, resetEvent fires and its observer
 * navigates to the confirm step, passing the card from the navigation arguments and both PINs.
 * updateUI runs on view creation and on each view-model change, and shows a field error for digits
 * the validator flags.
 */
package com.cyrelio.ui.account.cards.changePincode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import app.binding.PinCodeBinding
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observeEvent
import extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateNewPinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {

    private val navArgs by navArgs<CreateNewPinCodeFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)
    /**
     * The view model's parameters are built from this screen's navigation arguments.
     */
    private val viewModel by viewModel<ChangePinCodeViewModel> { d_2.x(navArgs) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("change_pin_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )

            pageHeader.setTitle(getLocalizedString("change_pin_new_pin_header_title"))
            pageHeader.setSubtitle(getLocalizedString("change_pin_new_pin_header_subtitle"))

            // Keeps the PIN view out of the parent's saved and restored view state, so the
            // hierarchy does not carry the field's contents over when the view is recreated.
            pinCodeView.isSaveFromParentEnabled = false

            pinCodeView.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.newPinCode = s.toString()

                    // Only input the validator accepts moves the flow on. Any other input just
                    // updates newPinCode.
                    if (viewModel.pinCodeValidator.isValidPinCode(viewModel.newPinCode)) {
                        viewModel.resetEvent.call()
                    }
                }
            })
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI) {
            // Nothing special to do here
        }

        observeEvent(viewModel.resetEvent) {
            navigateSafely(
                ToConfirmNewPinCodeAction(
                    navArgs.card,
                    viewModel.currentPinCode,
                    viewModel.newPinCode
                )
            )
        }

        // Called once directly, so the error state matches the current newPinCode before any
        // change notification arrives.
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on the PIN field every time the screen resumes, not only on first
        // display.
        showKeyboard(binding.pinCodeView)
    }

    private fun updateUI() {
        var error: String? = null

        // The error shows only when both checks return true. Input that fails isValidLength never
        // shows it, whatever its digits.
        if (viewModel.pinCodeValidator.isValidLength(viewModel.newPinCode) &&
            viewModel.pinCodeValidator.hasRepeatingOrSequentialDigits(viewModel.newPinCode)
        ) {
            error = getLocalizedString("change_pin_new_pin_field_error")
        }

        binding.pinCodeView.error = error
    }
}
