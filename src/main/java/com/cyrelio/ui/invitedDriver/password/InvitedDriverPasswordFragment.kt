/*
 * Collects a new password and its confirmation for an invited driver by copying each field's text
 * into the view model and checking the values once editing of a field finishes. The continue
 * button stores the password on the repository's invited-driver record and fires one of two
 * view-model events. Observers of those events do the navigation, so the click handler never
 * navigates itself. updateUI sets the button state from view-model values; it runs once at setup
 * and is also passed to ViewModelObservers.observeValue as the callback.
 */
package com.cyrelio.ui.invitedDriver.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.PasswordFormBinding
import com.cyrelio.R
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.Validation
import extensions.clearFocus
import extensions.navigateSafely
import extensions.observeLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvitedDriverPasswordFragment : BaseFragment(R.layout.fragment_create_password) {

    val viewModel: InvitedDriverPasswordViewModel by viewModel()
    // View binding delegate for the layout
    private val binding by FragmentBindings.viewBinding(this, PasswordFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pageHeader.title = getLocalizedString("invited_driver_password_header_title")
        binding.pageHeader.subtitle = getLocalizedString("invited_driver_password_header_subtitle")
        binding.passwordLayout.hint = getLocalizedString("field_password_title")
        binding.passwordLayout.helperText = getLocalizedString("field_new_password_description")
        binding.confirmPasswordLayout.hint = getLocalizedString("field_repeat_new_password_title")
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only afterTextChanged does any work: the whole current text replaces the stored
                // value, which is what updateUI reads for the button state.
                viewModel.password = editable.toString()
            }

            override fun beforeTextChanged(s: CharSequence?,start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The error is set only here, so a shown error stays until the next done action, even
        // after the text is corrected.
        binding.passwordEdit.setOnDoneEditing {
            binding.passwordLayout.error = when {
                Validation.Password.isValid(viewModel.password) -> null
                else -> getLocalizedString("field_new_password_error")
            }
        }

        binding.confirmPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.confirmPassword = editable.toString()
            }

            override fun beforeTextChanged(s: CharSequence?,start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?,start: Int, before: Int, count: Int) {}
        })

        binding.confirmPasswordEdit.setOnDoneEditing {
            binding.confirmPasswordLayout.error = when {
                // Exact string comparison, so "abc" and "abc " count as different.
                viewModel.passwordsMatch() -> null
                else -> getLocalizedString("field_repeat_new_password_error")
            }
        }

        // Enabling depends only on both fields being non-blank; a tap goes on only with a valid
        // password that matches its confirmation, which is kept for the invitation. A German
        // business driver goes on to the details, every other driver to the licence check.
        binding.continueButton.setOnClickListener {
            with(viewModel) {
                if (Validation.Password.isValid(password) && passwordsMatch()) {
                    // copy keeps every other field of the invited-driver record and reassigns the
                    // whole record with only the password replaced.
                    userRepository.invitedDriver = userRepository.invitedDriver.copy(password = password)
                    // The user is read after the password is stored; detailsEvent is chosen only
                    // when the organization check and isComplete() both hold.
                    val user = userRepository.getUser()
                    (if (user.organization == Organization.DE && user.toAccessInfo().isComplete()) detailsEvent else ixsafenPrimerEvent).call()
                }
            }
            // Runs on every tap, whether or not an event was fired.
            clearFocus()
        }

        // Observes the view model state; errors are ignored here
        ViewModelObservers.observeValue(this, viewModel, ::updateUI) {}

        // Each SingleLiveEvent call triggers one navigation; the two event targets are the only
        // ways this screen moves forward.
        observeLiveData(viewModel.ixsafenPrimerEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toInvitedDriverIxsafenPrimer))
        }

        observeLiveData(viewModel.detailsEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toInvitedDriverDetails))
        }

        // Both fields start as "", so the button starts disabled.
        updateUI()
    }

    fun updateUI() = with(viewModel) {
        // For example, password "abc" with confirmation "" leaves the button disabled, and
        // whitespace-only text like "  " also counts as blank.
        binding.continueButton.isEnabled = password.isNotBlank() && confirmPassword.isNotBlank()
    }
}
