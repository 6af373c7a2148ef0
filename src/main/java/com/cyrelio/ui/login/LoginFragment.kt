/*
 * Runs the login screen. The text fields write straight into LoginViewModel, and an observer on
 * the view model redraws the field errors, the button state and the loading indicator, while
 * exceptions become notification bar messages. Tapping login either starts a reCAPTCHA check,
 * whose token goes to onRecaptchaVerified, or calls onRecaptchaVerified directly when the feature
 * flag is off. Separate event streams from the view model lead to the password reset screen, the
 * main menu after a successful login, or the invited driver welcome screen.
 */
package com.cyrelio.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.gms.safetynet.SafetyNet
import com.cyrelio.MainActivity
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.NotificationBar
import com.cyrelio.repository.authorization.LoginException
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.ui.BaseFragment
import com.instabug.library.Instabug
import fragments.FragmentExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    private val binding by FragmentBindings.viewBinding(this, LoginBinder::bind)
    private val viewModel: LoginViewModel by viewModel()
    /**
     * The activity's nav host is looked up lazily, only when a home or invited driver event first
     * navigates. Those two moves use the activity-level controller, while the forgot and reset
     * password moves go through FragmentExtensions.safeNavigate.
     */
    private val hostNavController by lazy {
        requireActivity().findNavController(R.id.nav_host_fragment)
    }

    /**
     * Field errors stay hidden until the view model has recorded a failed login, so a fresh screen
     * shows no errors for empty input.
     */
    private fun hasSubmitted() = viewModel.isLoginFailedAtSomePoint

    /**
     * Blank means empty or whitespace only. With username "a" and password "  ", the login button
     * is disabled, and once a login has failed the password layout shows its error while the
     * username error is cleared.
     */
    private fun updateUI() = with(binding) {
        usernameInputLayout.error = if (hasSubmitted() && viewModel.username.isBlank()) {
            getLocalizedString("login_username_field_error")
        } else {
            null
        }
        passwordInputLayout.error = if (hasSubmitted() && viewModel.password.isBlank()) {
            getLocalizedString("login_password_field_error")
        } else {
            null
        }
        loginButton.isEnabled = viewModel.username.isNotBlank() && viewModel.password.isNotBlank()
        loadingIndicator.isVisible = viewModel.isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(curvyHeader) {
                titleView.text = getLocalizedString("login_header_title")
                subtitleView.text = getLocalizedString("login_header_subtitle")
            }
            usernameInputLayout.hint = getLocalizedString("login_username_field_title")
            passwordInputLayout.hint = getLocalizedString("login_password_field_subtitle")
            forgotPasswordButton.text = getLocalizedString("login_lost_password")
            loginButton.text = getLocalizedString("login_button_title")

            usernameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every keystroke overwrites the stored username, and a null sequence is stored as
                // an empty string. This watcher does not call updateUI itself.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.username = s?.toString() ?: ""
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.password = s?.toString() ?: ""
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            forgotPasswordButton.setOnClickListener {
                FragmentExtensions.safeNavigate(
                    this@LoginFragment,
                    ActionOnlyNavDirections(R.id.action_to_forgotPasswordFragment),
                )
            }

            loginButton.setOnClickListener {
                // With the flag on, the tap only emits on observeLoginEvents, the stream the
                // reCAPTCHA observer below listens to. With the flag off, the view model is told
                // that verification is done, and SafetyNet is not called.
                if (viewModel.configurationRepository.isFeatureEnabled(FeatureFlag.RECAPTCHA_ENABLED)) {
                    viewModel.observeLoginEvents.emit(null)
                } else {
                    viewModel.onRecaptchaVerified("")
                }
            }

            // Keep the credential fields out of Instabug screenshots.
            Instabug.addPrivateViews(usernameInputLayout, passwordInputLayout)

            // The first callback redraws the fields whenever the view model reports a value. The
            // second maps login exceptions to messages and appends the remaining attempt count
            // after a space, so with two attempts left the subtitle is followed by " 2".
            ViewModelObservers.observeValue(this@LoginFragment, viewModel, {
                updateUI()
            }, { error: Exception ->
                when (error) {
                    is LoginException.WrongUsernameOrPasswordException ->
                        NotificationBar.showInfo(
                            notificationBar,
                            getLocalizedString("alert_login_error_attempt_title"),
                            getLocalizedString("alert_login_error_attempt_subtitle") + " " +
                                    error.numberOfRemainingAttempts,
                            4,
                        )

                    is LoginException.TooManyLoginAttemptsException ->
                        NotificationBar.showInfo(
                            notificationBar,
                            getLocalizedString("alert_login_error_locked_out_title"),
                            getLocalizedString("alert_login_error_locked_out_subtitle"),
                            4,
                        )

                    else -> showErrorNotification(notificationBar, error)
                }
            })

            FragmentExtensions.safeObserveNonNull(this@LoginFragment, viewModel.observeLoginEvents) {
                SafetyNet.getClient(requireActivity()).verifyWithRecaptcha("RECAPTCHA_SITE_KEY_PLACEHOLDER")
                    .addOnSuccessListener { response ->
                        val token = response.tokenResult
                        // A null or empty token is dropped silently: login does not go on and no
                        // notification appears, unlike a failed verification, which shows the
                        // error.
                        if (!token.isNullOrEmpty()) {
                            viewModel.onRecaptchaVerified(token)
                        }
                    }
                    .addOnFailureListener { e -> showErrorNotification(notificationBar, e) }
            }

            FragmentExtensions.safeObserveNonNull(this@LoginFragment, viewModel.observeResetPasswordEvents) {
                FragmentExtensions.safeNavigate(
                    this@LoginFragment,
                    ActionOnlyNavDirections(R.id.action_to_resetPasswordFragment),
                )
            }

            FragmentExtensions.safeObserveNonNull(this@LoginFragment, viewModel.observeHomeEvents) {
                analyticsTracker.track(TrackingEvent.LOGGED_IN)
                // The cast requires the hosting activity to be MainActivity, and the activity is
                // registered with the process lifecycle before the navigation to the main menu.
                val activity = requireActivity() as MainActivity
                ProcessLifecycleOwner.get().lifecycle.addObserver(activity)
                hostNavController.navigate(ActionOnlyNavDirections(R.id.toMainMenu))
            }
            FragmentExtensions.safeObserveNonNull(this@LoginFragment, viewModel.observeSetEvents) {
                hostNavController.navigate(ActionOnlyNavDirections(R.id.toInvitedDriverWelcome))
            }
        }
        // Runs once after every listener is set, so the button and the indicator reflect the view
        // model's current values before any text is typed.
        updateUI()
    }
}
