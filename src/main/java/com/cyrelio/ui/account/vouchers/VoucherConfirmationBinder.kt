/*
 * Builds a FragmentVoucherConfirmationBinding from an already inflated root view by finding each
 * child view by resource ID. The class is itself a (View) -> binding function, so it can be passed
 * wherever such a factory is expected. The lookups run in a fixed order, and the first required
 * view that is missing stops the build with an exception that names its ID. The root view must
 * itself be a ConstraintLayout, or the final cast fails.
 */
package com.cyrelio.ui.account.vouchers

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.button.MaterialButton
import com.cyrelio.R
import com.cyrelio.databinding.FragmentVoucherConfirmationBinding

class VoucherConfirmationBinder : (View) -> FragmentVoucherConfirmationBinding {
    override fun invoke(view: View): FragmentVoucherConfirmationBinding {
        // Each lookup searches the whole tree under view. A null result throws
        // NullPointerException with the resource name from getResourceName, so a layout without
        // any of these IDs fails here at bind time instead of later, when the view is first used.
        val buttonsSection = view.findViewById<ConstraintLayout>(R.id.buttonsSection)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonsSection)}")
        val coloredCircleImageView = view.findViewById<ImageView>(R.id.coloredCircleImageView)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.coloredCircleImageView)}")
        val continueButton = view.findViewById<MaterialButton>(R.id.continueButton)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.continueButton)}")
        val endGuideline = view.findViewById<Guideline>(R.id.endGuideline)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.endGuideline)}")
        val messageTextView = view.findViewById<TextView>(R.id.messageTextView)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.messageTextView)}")
        val startGuideline = view.findViewById<Guideline>(R.id.startGuideline)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.startGuideline)}")
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTextView)}")
        // This unchecked cast assumes the view passed in is the layout's root ConstraintLayout;
        // any other root type throws ClassCastException here.
        return FragmentVoucherConfirmationBinding(
                view as ConstraintLayout,
                buttonsSection,
                coloredCircleImageView,
                continueButton,
                endGuideline,
                messageTextView,
                startGuideline,
                titleTextView
        )
    }

    companion object {
        /**
         * The binder holds no state, so this one shared instance serves every caller.
         */
        val instance = VoucherConfirmationBinder()
    }
}
