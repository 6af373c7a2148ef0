/*
 * Shows a screen where the user types a PIN again and moves on to the add-card confirmation step
 * once it matches the view model's pinCode. Each text change writes the field into
 * confirmationPinCode. A match fires cancelRequests, whose observer clears focus and navigates
 * with the navigation arguments. updateUI shows a field error when the entry has a valid length
 * but differs, and a confirmRequests event empties the field.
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
import extensions.navigateSafely
import extensions.observeLiveData
import extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCardConfirmPinCodeFragment : BaseFragment(R.layout.fragment_pin_code) {
  private val navArgs: AddCardConfirmPinCodeFragmentArgs by navArgs()
  private val binding by FragmentBindings.viewBinding(this, PinCodeBinding::bind)
  /**
   * Koin passes the navigation arguments to the view model, which is created lazily on first
   * access.
   */
  private val viewModel: ConfirmPinCodeViewModel by viewModel(parameters = { parametersOf(navArgs) })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.apply {
      setUpToolbar(
        appBarLayout,
        title = getLocalizedString("add_card_title"),
        navIconResId = R.drawable.ic_arrow_back_white,
        green = true,
        showTextMenu = false,
        textMenuTitle = null
      )
    }

    binding.apply {
      pageHeader.apply {
        setTitle(getLocalizedString("add_card_confirm_pin_header_title"))
        setSubtitle(getLocalizedString("add_card_confirm_pin_header_subtitle"))
      }

      pinCodeView.apply {
        // Keeps the parent's saved state from being restored into this view, so a recreated screen
        // does not refill the typed PIN.
        isSaveFromParentEnabled = false
        editText!!.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
          override fun afterTextChanged(editable: Editable?) {
            viewModel.apply {
              confirmationPinCode = editable.toString()

              // Both pins match: move on to the confirmation step
              if (confirmationPinCode == pinCode) {
                // Because the check runs after every change, navigation starts as soon as the last
                // matching digit is typed.
                cancelRequests.call()
              }
            }
          }
        })
      }
    }

    viewModel.apply {
      // State changes rerun updateUI, and errors appear in the notification bar.
      ViewModelObservers.observeValue(
        this@AddCardConfirmPinCodeFragment,
        viewModel,
        { updateUI() },
        { error: Exception -> showErrorNotification(binding.notificationBar, error) }
      )

      observeLiveData(confirmRequests) {
        // Emptying the field triggers afterTextChanged again, which resets confirmationPinCode to
        // an empty string.
        binding.pinCodeView.editText!!.setText("")
      }

      observeLiveData(cancelRequests) {
        clearFocus()
        navigateSafely(
          ToAddCardConfirmationAction(
            navArgs.driver,
            navArgs.cardType,
            navArgs.cardNumber,
            navArgs.pinCode
          )
        )
      }
    }

    // Shows the error state once for the current confirmationPinCode.
    updateUI()
  }

  private fun updateUI() {
    // If isValidLength accepts four digits and pinCode is "1234", then "1243" shows the error,
    // while "12" or "1234" clears it.
    binding.pinCodeView.setError(
      if (viewModel.pinCodeValidator.isValidLength(viewModel.confirmationPinCode)
        && viewModel.confirmationPinCode != viewModel.pinCode
      ) {
        getLocalizedString("add_card_confirm_pin_field_error")
      } else {
        null
      }
    )
  }

  override fun onResume() {
    super.onResume()

    binding.apply {
      // Runs on every resume, so the PIN field is ready for typing each time the screen returns.
      showKeyboard(pinCodeView)
    }
  }
}
