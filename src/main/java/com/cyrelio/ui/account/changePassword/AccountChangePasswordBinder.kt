/*
 * Builds the typed view holder for the change-password screen from an already inflated root view.
 * Each required child is found by id with AppUtils.findViewByIdRecursive, and the first one that
 * is absent aborts the whole bind with a NullPointerException that names its resource. The toolbar
 * child is bound through ToolbarBinding, and the root must be a ConstraintLayout. The collected
 * views are then handed to FragmentAccountChangePasswordBinding, and the fragment passes this
 * object to its view-binding delegate.
 */
package com.cyrelio.ui.account.changePassword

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
import app.binding.FragmentAccountChangePasswordBinding
import databinding.ToolbarBinding
import util.AppUtils

/**
 * Because the object is itself a function from View to the binding, it can be passed wherever a
 * binder lambda is expected. It holds no state, so one instance serves every call.
 */
internal object AccountChangePasswordBinder : (View) -> FragmentAccountChangePasswordBinding {
    override fun invoke(view: View): FragmentAccountChangePasswordBinding {
        // These locals are declared without values and each is assigned exactly once inside run,
        // and Kotlin's definite-assignment check makes sure every one is set before the
        // constructor call at the end.
        val loadingIndicator: CircularProgressIndicator
        val newPasswordEditText: KeyboardEditText
        val newPasswordTextInputLayout: TextInputLayout
        val notificationBar: NotificationBar
        val oldPasswordEditText: KeyboardEditText
        val oldPasswordTextInputLayout: TextInputLayout
        val pageHeader: CurvyPageHeader
		val repeatNewPasswordEditText: KeyboardEditText
        val repeatNewPasswordTextInputLayout: TextInputLayout
        val saveButton: MaterialButton
        val toolbar: ToolbarBinding
        // run makes the root view the receiver, so it is the search root and resources come from
        // it, and the last expression of the block, the binding, becomes the result of invoke.
        return view.run {
            // The end guideline is only checked for presence and its result is discarded, so a
            // layout without it fails here even though the binding does not keep it.
            AppUtils.findViewByIdRecursive<Guideline>(this, R.id.endGuideline)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        resources.getResourceName(
                            R.id.endGuideline
                        )
                    }"
                )
            // Lookups run in sequence, so the first missing id throws and the ones after it are
            // never searched. getResourceName runs only on that failure path and turns the numeric
            // id into a readable name for the message.
            loadingIndicator =
                AppUtils.findViewByIdRecursive<CircularProgressIndicator>(this, R.id.loadingIndicator)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.loadingIndicator
                            )
                        }"
                    )
            newPasswordEditText =
                AppUtils.findViewByIdRecursive<KeyboardEditText>(this, R.id.newPasswordEditText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.newPasswordEditText
                            )
                        }"
                    )
            newPasswordTextInputLayout =
                AppUtils.findViewByIdRecursive<TextInputLayout>(this, R.id.newPasswordTextInputLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.newPasswordTextInputLayout
                            )
                        }"
                    )
            notificationBar =
                AppUtils.findViewByIdRecursive<NotificationBar>(this, R.id.notificationBar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.notificationBar
                            )
                        }"
                    )
            oldPasswordEditText =
                AppUtils.findViewByIdRecursive<KeyboardEditText>(this, R.id.oldPasswordEditText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.oldPasswordEditText
                            )
                        }"
                    )
            oldPasswordTextInputLayout =
                AppUtils.findViewByIdRecursive<TextInputLayout>(this, R.id.oldPasswordTextInputLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.oldPasswordTextInputLayout
                            )
                        }"
                    )
            pageHeader =
                AppUtils.findViewByIdRecursive<CurvyPageHeader>(this, R.id.pageHeader)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.pageHeader
                            )
                        }"
                    )
            repeatNewPasswordEditText =
                AppUtils.findViewByIdRecursive<KeyboardEditText>(this, R.id.repeatNewPasswordEditText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.repeatNewPasswordEditText
                            )
                        }"
                    )
            repeatNewPasswordTextInputLayout =
                AppUtils.findViewByIdRecursive<TextInputLayout>(this, R.id.repeatNewPasswordTextInputLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.repeatNewPasswordTextInputLayout
                            )
                        }"
                    )
            saveButton =
                AppUtils.findViewByIdRecursive<MaterialButton>(this, R.id.saveButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(
                                R.id.saveButton
                            )
                        }"
                    )
            // Like the end guideline, the start guideline is a presence check only.
            AppUtils.findViewByIdRecursive<Guideline>(this, R.id.startGuideline)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        resources.getResourceName(
                            R.id.startGuideline
                        )
                    }"
                )
            // The toolbar is fetched as a plain View and then handed to ToolbarBinding.bind, which
            // builds the nested binding that the fragment reads appBarLayout from.
            val toolbarView = AppUtils.findViewByIdRecursive<View>(this, R.id.toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        resources.getResourceName(R.id.toolbar)
                    }"
                )
            // Binding happens only after the lookup has succeeded, so bind never receives a null
            // view.
            toolbar = ToolbarBinding.bind(toolbarView)
            // the root view must be a ConstraintLayout
            this as ConstraintLayout
            // Arguments are positional, so their order must match the parameters of the binding
            // constructor. The three KeyboardEditText values and the three TextInputLayout values
            // share types, so swapping two of them would still compile and would silently wire the
            // wrong field.
            FragmentAccountChangePasswordBinding(
                loadingIndicator,
                newPasswordEditText,
                newPasswordTextInputLayout,
                notificationBar,
                oldPasswordEditText,
                oldPasswordTextInputLayout,
                pageHeader,
                repeatNewPasswordEditText,
                repeatNewPasswordTextInputLayout,
                saveButton,
                toolbar
            )
        }
    }
}
