/*
 * Runs the change-password screen: text typed into three password fields is copied into the view
 * model, field errors appear when editing of a field finishes, and a save is requested only after
 * all three fields pass validation. updateUI redraws the loading indicator, the save button and
 * the notification bar from view-model state plus the locally held error. It is called on first
 * layout, by the view-model observer and by handleError. A success event pops the screen, and the
 * navigate event starts account verification, whose result comes back through onActivityResult.
 */
package com.cyrelio.ui.account.changePassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.verification.VerificationType
import com.cyrelio.utils.Validation
import extensions.applyDefaultTransition
import extensions.clearFocus
import extensions.observeLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountChangePasswordFragment : BaseFragment(R.layout.fragment_account_change_password) {
	val viewModel: AccountChangePasswordViewModel by viewModel()
	private val binding by FragmentBindings.viewBinding(this, AccountChangePasswordBinder)
	/**
	 * Error currently shown in the notification bar; only handleError writes it, and updateUI
	 * reads it to choose between showing and hiding the bar.
	 */
	private var exception: Exception? = null

	fun updateUI(animated: Boolean = true) {
		binding.run {
			if (animated)
				applyDefaultTransition()

			loadingIndicator.isVisible = viewModel.isLoading

			// Enabled only when no field is blank and nothing is loading. For example, a repeat
			// field holding only spaces counts as blank, so the button stays disabled even when
			// the other two are filled.
			saveButton.isEnabled =
				!(viewModel.oldPassword.isBlank() ||
						viewModel.newPassword.isBlank() ||
						viewModel.repeatNewPassword.isBlank() ||
						viewModel.isLoading)

			exception?.let { ex ->
				notificationBar.showInfo(getErrorTitle(ex), getErrorSubtitle(ex))

			} ?: run {
				notificationBar.hide()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.run {
			// initialize toolbar
			setUpToolbar(
				toolbar.appBarLayout,
				title = getLocalizedString("account_change_password_title"),
				navIconResId = R.drawable.ic_arrow_back_white,
				green = true,
				showTextMenu = false,
				textMenuTitle = null
			)

			pageHeader.title = getLocalizedString("account_change_password_header_title")
			pageHeader.subtitle = getLocalizedString("account_change_password_header_subtitle")
			oldPasswordTextInputLayout.hint = getLocalizedString("field_old_password_title")
			newPasswordTextInputLayout.hint = getLocalizedString("field_new_password_title")
			newPasswordTextInputLayout.helperText = getLocalizedString("field_new_password_description")
			repeatNewPasswordTextInputLayout.hint = getLocalizedString("field_repeat_new_password_title")

			saveButton.text = getLocalizedString("button_save_changes")
			saveButton.setOnClickListener { onSaveClicked() }

			// The listeners only copy text into the view model, and the validation messages are
			// set separately when editing of a field is done.
			oldPasswordEditText.addTextChangedListener(
				afterTextChanged = { viewModel.oldPassword = it.toString() }
			)
			oldPasswordEditText.onDoneEditing = {
				oldPasswordTextInputLayout.error =
					if (Validation.Password.isValid(viewModel.oldPassword)) null else getLocalizedString("field_old_password_error")
			}

			newPasswordEditText.addTextChangedListener(
				afterTextChanged = { viewModel.newPassword = it.toString() }
			)
			newPasswordEditText.onDoneEditing = {
				newPasswordTextInputLayout.error =
					if (Validation.Password.isValid(viewModel.newPassword)) null else getLocalizedString("field_new_password_error")
			}

			repeatNewPasswordEditText.addTextChangedListener(
				afterTextChanged = { viewModel.repeatNewPassword = it.toString() }
			)
			// The repeat field is checked with isRepeatPasswordMatching instead of the
			// Validation.Password rule used by the other two fields.
			repeatNewPasswordEditText.onDoneEditing = {
				repeatNewPasswordTextInputLayout.error =
					if (viewModel.isRepeatPasswordMatching()) null else getLocalizedString("field_repeat_new_password_error")
			}
		}

		// updateUI and handleError are handed to the observer as its callbacks.
		ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

		observeLiveData(viewModel.passwordChangedEvent) {
			// leave the screen
			NavHostFragment.findNavController(this).popBackStack()
		}

		// The phone number and organization of the current user are read at the moment the event
		// arrives.
		observeLiveData(viewModel.navigateEvent) {
			// start account verification for the current user
			startVerification(
				VerificationType.ACCOUNT,
				viewModel.userRepository.getUser().phoneNumber,
				viewModel.userRepository.getUser().organization
			)
		}

		// The first render uses no transition, so the initial state appears without animation.
		updateUI(false)
	}

	// shows the error for a while, then hides it unless a newer one replaced it
	private fun handleError(ex: Exception) {
		// The coroutine is tied to the view lifecycle, so a pending hide is cancelled when the
		// view is destroyed. If error B arrives while A is still within NotificationBar.DURATION,
		// exception becomes B. When A's delay ends, the check sees B and leaves it shown, and B's
		// own coroutine hides it later.
		viewLifecycleOwner.lifecycleScope.launch {
			exception = ex
			updateUI(true)
			delay(NotificationBar.DURATION)

			if (exception == ex) {
				exception = null
				updateUI(true)
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// The code given to this lambda by onVerificationResult is passed to viewModel.proceed.
		onVerificationResult(requestCode, data) { code ->
			viewModel.proceed(code)
		}
	}

	private fun AccountChangePasswordFragment.onSaveClicked() {
		viewModel.run {
			// The field checks are repeated on click because the per-field errors only appear
			// after editing is done. If any check fails nothing is submitted, but focus is still
			// cleared.
			if (Validation.Password.isValid(oldPassword) && Validation.Password.isValid(newPassword) && isRepeatPasswordMatching()) {
				onSaveSelected()
			}
		}

		clearFocus()
	}
}
