/*
 * Checks that the login layout holds all its required views and assembles them into a
 * FragmentLoginBinding, with the header wrapped in its own TitleSubtitleBinding. Each view is
 * looked up under the given root in a fixed order. The first lookup that returns null ends the
 * search, and its id is reported through its resource name in a NullPointerException. The root
 * must also be a ConstraintLayout, or the cast throws before any binding is returned.
 */
package com.cyrelio.ui.login

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.cyrelio.R
import com.cyrelio.components.KeyboardEditText
import com.cyrelio.components.NotificationBar
import app.binding.FragmentLoginBinding
import app.binding.TitleSubtitleBinding
import views.ViewLookup

internal object LoginBinder {
    /**
     * The lookups are nested so that each one runs only after every earlier one has succeeded.
     * When several views are missing, only the first absent one is named, so reordering the
     * lookups changes which id the error reports.
     */
    fun bind(view: View): FragmentLoginBinding {
        // Each lookup records its id so a missing view can be reported by name.
        var id = R.id.curvyHeader
        val header = ViewLookup.findChildView<View>(view, R.id.curvyHeader)
        if (header != null) {
            // The header view is handed to TitleSubtitleBinding.bind at once, so the login binding
            // holds the nested binding rather than the raw header view.
            val curvyHeader = TitleSubtitleBinding.bind(header)
            id = R.id.forgot_password_button
            val forgotPasswordButton = ViewLookup.findChildView<TextView>(view, R.id.forgot_password_button)
            if (forgotPasswordButton != null) {
                id = R.id.loading_indicator
                val loadingIndicator =
                    ViewLookup.findChildView<CircularProgressIndicator>(view, R.id.loading_indicator)
                if (loadingIndicator != null) {
                    id = R.id.login_button
                    val loginButton = ViewLookup.findChildView<MaterialButton>(view, R.id.login_button)
                    if (loginButton != null) {
                        id = R.id.notificationBar
                        val notificationBar = ViewLookup.findChildView<NotificationBar>(view, R.id.notificationBar)
                        if (notificationBar != null) {
                            // The password and username fields are each looked up twice, once as
                            // the edit text and once as its input layout. Both are required, so a
                            // layout that has only the TextInputLayout still fails here and names
                            // the edit text id.
                            id = R.id.password_edit_text
                            val passwordEditText =
                                ViewLookup.findChildView<KeyboardEditText>(view, R.id.password_edit_text)
                            if (passwordEditText != null) {
                                id = R.id.password_input_layout
                                val passwordInputLayout =
                                    ViewLookup.findChildView<TextInputLayout>(view, R.id.password_input_layout)
                                if (passwordInputLayout != null) {
                                    id = R.id.username_edit_text
                                    val usernameEditText =
                                        ViewLookup.findChildView<KeyboardEditText>(view, R.id.username_edit_text)
                                    if (usernameEditText != null) {
                                        id = R.id.username_input_layout
                                        val usernameInputLayout =
                                            ViewLookup.findChildView<TextInputLayout>(view, R.id.username_input_layout)
                                        if (usernameInputLayout != null) {
                                            // The root view must be a ConstraintLayout.
                                            view as ConstraintLayout
                                            return FragmentLoginBinding(
                                                view,
                                                curvyHeader,
                                                forgotPasswordButton,
                                                loadingIndicator,
                                                loginButton,
                                                notificationBar,
                                                passwordEditText,
                                                passwordInputLayout,
                                                usernameEditText,
                                                usernameInputLayout,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. For example, if every view up to
        // the notification bar is present but password_edit_text is absent, id was last set to
        // R.id.password_edit_text, and that resource name ends the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
