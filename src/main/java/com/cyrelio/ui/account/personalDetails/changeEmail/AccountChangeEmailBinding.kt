/*
 * Builds the change-email screen's view binding from an inflated root by searching the view tree
 * for each required child in a fixed order and casting it to its expected widget type. The lookups
 * are nested, so the first absent view stops the search. The two guidelines are only checked for
 * presence and are not kept in the binding. The toolbar is wrapped in its own ToolbarBinding, and
 * the root itself must be a ConstraintLayout.
 */
package com.cyrelio.ui.account.personalDetails.changeEmail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.cyrelio.R
import com.cyrelio.components.CurvyPageHeader
import com.cyrelio.components.KeyboardEditText
import com.cyrelio.components.NotificationBar
import databinding.FragmentAccountChangeEmailBinding
import databinding.ToolbarBinding
import util.AppUtils

// Looks up every required child view; the id of the first missing one is reported in the exception.
internal fun bindAccountChangeEmail(view: View): FragmentAccountChangeEmailBinding {
    // id is reassigned just before each lookup, so the order of these assignments must match the
    // order of the nested checks for the exception to name the right view.
    var id = R.id.continueButton
    // The nullable cast lets an absent view reach the null check, but a present view of another
    // type fails here with a ClassCastException instead.
    val continueButton = AppUtils.findViewByIdRecursive<View>(view, R.id.continueButton) as MaterialButton?
    if (continueButton != null) {
        id = R.id.emailEditText
        val emailEditText = AppUtils.findViewByIdRecursive<View>(view, R.id.emailEditText) as KeyboardEditText?
        if (emailEditText != null) {
            id = R.id.emailInputLayout
            val emailInputLayout = AppUtils.findViewByIdRecursive<View>(view, R.id.emailInputLayout) as TextInputLayout?
            if (emailInputLayout != null) {
                id = R.id.endGuideline
                // The guideline's result is discarded; only its presence is required.
                if ((AppUtils.findViewByIdRecursive<View>(view, R.id.endGuideline) as Guideline?) != null) {
                    id = R.id.loadingIndicator
                    val loadingIndicator = AppUtils.findViewByIdRecursive<View>(view, R.id.loadingIndicator) as CircularProgressIndicator?
                    if (loadingIndicator != null) {
                        id = R.id.notificationBar
                        val notificationBar = AppUtils.findViewByIdRecursive<View>(view, R.id.notificationBar) as NotificationBar?
                        if (notificationBar != null) {
                            id = R.id.pageHeader
                            val pageHeader = AppUtils.findViewByIdRecursive<View>(view, R.id.pageHeader) as CurvyPageHeader?
                            if (pageHeader != null) {
                                id = R.id.startGuideline
                                if ((AppUtils.findViewByIdRecursive<View>(view, R.id.startGuideline) as Guideline?) != null) {
                                    id = R.id.toolbar
                                    // The toolbar is fetched as a plain View because it is an
                                    // included layout with its own generated binding.
                                    val toolbarView = AppUtils.findViewByIdRecursive<View>(view, R.id.toolbar)
                                    if (toolbarView != null) {
                                        val toolbar = ToolbarBinding.bind(toolbarView)
                                        // The cast's result is unused; it only fails with a
                                        // ClassCastException when the root is not a
                                        // ConstraintLayout, before the binding is built.
                                        view as ConstraintLayout
                                        // Arguments are positional, so their order must follow the
                                        // binding's constructor; the guidelines are not passed.
                                        return FragmentAccountChangeEmailBinding(
                                            continueButton,
                                            emailEditText,
                                            emailInputLayout,
                                            loadingIndicator,
                                            notificationBar,
                                            pageHeader,
                                            toolbar,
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
    // Reached only when some lookup returned null; getResourceName turns the numeric id into its
    // readable resource name for the message.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
