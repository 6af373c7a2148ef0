/*
 * Checks that the invited driver welcome layout contains every view it needs and wraps the root,
 * the button and the two text views in a FragmentInvitedDriverWelcomeBinding, or throws naming the
 * first view that is missing.
 */
package com.cyrelio.ui.invitedDriver.welcome

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.cyrelio.R
import databinding.FragmentInvitedDriverWelcomeBinding
import views.ViewLookup

internal object InvitedDriverWelcomeBinder {
    /**
     * Lookups run in a fixed order and stop at the first null, so id always holds the view that
     * failed. For example, if the buttons section and continue button exist but the image view
     * does not, the exception names R.id.imageView. The buttons section and the image view are
     * only checked for presence and are not passed into the binding.
     */
    fun bind(view: View): FragmentInvitedDriverWelcomeBinding {
        // Each lookup records its id so a missing view can be reported by name.
        var id = R.id.buttonsSection
        if (ViewLookup.findChildView<LinearLayout>(view, R.id.buttonsSection) != null) {
            id = R.id.continueButton
            val button = ViewLookup.findChildView<MaterialButton>(view, R.id.continueButton)
            if (button != null) {
                id = R.id.imageView
                if (ViewLookup.findChildView<ImageView>(view, R.id.imageView) != null) {
                    id = R.id.subtitleTextView
                    val firstText = ViewLookup.findChildView<TextView>(view, R.id.subtitleTextView)
                    if (firstText != null) {
                        id = R.id.titleTextView
                        val secondText = ViewLookup.findChildView<TextView>(view, R.id.titleTextView)
                        if (secondText != null) {
                            // The root view must be a ConstraintLayout.
                            view as ConstraintLayout
                            return FragmentInvitedDriverWelcomeBinding(view, button, firstText, secondText)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
