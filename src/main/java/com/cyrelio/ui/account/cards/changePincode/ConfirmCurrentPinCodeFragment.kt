/*
 * Screen that asks for the current PIN of the card passed in the navigation arguments. Each edit
 * of the PIN field copies the text into the view model. Once the view model's validator accepts
 * it, a signal on pinCodeChangedEvent makes the observer navigate to new-PIN creation with the
 * card and the typed PIN. When initialEvent emits, the field is cleared and an alert dialog opens.
 * The keyboard is requested on every resume.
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseFragment
import com.instabug.library.logging.d_2
import app.binding.PinCodeBinding
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observeLiveData
import extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmCurrentPinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {

    /**
     * Supplies the card used when navigating on, and is handed to view model creation.
     */
    private val args: ConfirmCurrentPinCodeFragmentArgs by navArgs()

    private val binding: PinCodeBinding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)

    /**
     * Koin's viewModel delegate is lazy, so args are only read when the view model is first used,
     * after the fragment has its arguments.
     */
    private val viewModel: NewPinCodeViewModel by viewModel {
        d_2.x(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            setUpToolbar(
                appBarLayout as AppBarLayout,
                title = getLocalizedString("change_pin_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null,
                onNavClick = {
                    this@ConfirmCurrentPinCodeFragment.clearFocus()
                    goBack()
                }
            )
        }

        binding.apply {
            pageHeader.setTitle(getLocalizedString("change_pin_current_pin_header_title"))
            pageHeader.setSubtitle(getLocalizedString("change_pin_current_pin_header_subtitle"))
            // Keeps the PIN view out of its parent's saved-state handling.
            pinCodeView.isSaveFromParentEnabled = false
            pinCodeView.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(pCharSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(pCharSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(pEditable: Editable?) {
                    val pinCodeViewModel = viewModel
                    // Stored on every change, partial entries included, so navigation later reads
                    // whatever text was last typed.
                    pinCodeViewModel.pinCode = pEditable.toString()
                    // A valid entry moves on to choosing the new PIN
                    if (pinCodeViewModel.pinCodeValidator.isValidPinCode(pinCodeViewModel.pinCode)) {
                        // The assignment itself is the signal; the observer below ignores the
                        // value, so null is enough.
                        pinCodeViewModel.pinCodeChangedEvent.value = null
                    }
                }
            })
        }

        ViewModelObservers.observeValue(this, viewModel, { }, { })

        observeLiveData(viewModel.pinCodeChangedEvent) {
            // Reads the PIN from the view model rather than from the event.
            goToCreateNewPinCode(args.card, viewModel.pinCode)
        }

        observeLiveData(viewModel.initialEvent) {
            // setText fires the watcher above, so this also resets viewModel.pinCode to an empty
            // string.
            binding.pinCodeView.editText!!.setText("")
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getLocalizedString("alert_change_pin_current_pin_invalid_title"))
                .setMessage(getLocalizedString("alert_change_pin_current_pin_invalid_subtitle"))
                .setPositiveButton(getLocalizedString("button_ok"), null)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen brings the keyboard back.
        showKeyboard(binding.pinCodeView)
    }

    private fun goToCreateNewPinCode(card: Card, currentPinCode: String) {
        navigateSafely(
            ToCreateNewPinCodeAction(card, currentPinCode)
        )
    }
}
