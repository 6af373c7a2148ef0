/*
 * Collects a new password and its confirmation during sign-up, copying each keystroke into
 * CreatePasswordViewModel and showing a field's error when editing of that field ends. updateUI
 * enables continue once both fields are non-blank; it is handed to ViewModelObservers.observeValue
 * along with the view model and is also run once at setup. The real validation happens in the view
 * model's onContinueSelected, whose continueEvent sends the fragment, via the enclosing
 * SignUpCoordinatorFragment, to either the Ixsafen primer or the subscription step.
 */
package com.cyrelio.ui.signup.createPassword

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.PasswordFormBinding
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.Validation
import extensions.observeSafely
import extensions.parentFragments
import extensions.safelyNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePasswordFragment : BaseFragment(R.layout.fragment_create_password) {
    val viewModel: CreatePasswordViewModel by viewModel()

    private val binding by FragmentBindings.viewBinding(this, PasswordFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            pageHeader.title = getLocalizedString("signup_password_header_title")
            pageHeader.subtitle = getLocalizedString("signup_password_header_subtitle")
            passwordLayout.hint = getLocalizedString("field_password_title")
            passwordLayout.helperText = getLocalizedString("field_new_password_description")
            confirmPasswordLayout.hint = getLocalizedString("field_repeat_new_password_title")
            continueButton.setText(getLocalizedString("button_continue"))

            passwordEdit.addTextChangedListener { viewModel.password = it.toString() }

            // Validity is checked only when editing ends, not on each keystroke. A null error
            // clears any earlier message, and the tracking event is sent every time.
            passwordEdit.onDoneEditing = {
                analyticsTracker.trackEvent(TrackingEvent.SIGNUP_PASSWORD_PASSWORD_INT)
                passwordLayout.error = if (Validation.Password.isValid(viewModel.password)) null
                else getLocalizedString("field_new_password_error")
            }

            confirmPasswordEdit.addTextChangedListener { viewModel.confirmPassword = it.toString() }

            // This compares the view model's current values, so changing the first field later
            // does not refresh this error until the confirmation field is finished again.
            confirmPasswordEdit.onDoneEditing = {
                analyticsTracker.trackEvent(TrackingEvent.SIGNUP_PASSWORD_CONFIRM_INT)
                confirmPasswordLayout.error = if (viewModel.passwordsMatch()) null
                else getLocalizedString("field_repeat_new_password_error")
            }

            // onContinueSelected returns silently if the password is invalid or the two fields
            // differ, so the only feedback is the errors set by the done-editing handlers.
            continueButton.setOnClickListener { viewModel.onContinueSelected() }
        }

        viewModel.apply {
            ViewModelObservers.observeValue(this@CreatePasswordFragment, this, this@CreatePasswordFragment::updateUI) { }

            observeSafely(continueEvent) {
                val parentSignUpFragment =
                    parentFragments().filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()
                // With no coordinator among the parents, the event is ignored.
                if (parentSignUpFragment != null) {
                    // Accounts that are not German business accounts go to the Ixsafen primer
                    // inside the coordinator's host. Others go straight to the subscription step.
                    if (parentSignUpFragment.isNotGermanBusinessAccount) {
                        parentSignUpFragment.navHostFragment?.safelyNavigate(ActionOnlyNavDirections(R.id.toIxsafenPrimer))
                    } else {
                        parentSignUpFragment.openSubscriptionStep()
                    }
                }
            }
        }

        updateUI()
    }

    fun updateUI() = with(binding) {
        // Only blankness is checked here. A field holding just spaces counts as empty, while "a"
        // and "b" enable the button even though they fail the match.
        continueButton.isEnabled = !viewModel.password.isBlank() && !viewModel.confirmPassword.isBlank()
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_PASSWORD_SCREEN)
    }
}
