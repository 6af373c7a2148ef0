/*
 * Resolves the car damage confirmation layout into a FragmentCarDamageConfirmationBinding. Ten ids
 * are looked up under the root, and each one is required: a missing id throws NullPointerException
 * naming its resource name. The lookups run in the order written, so the first missing id is the
 * one reported. The toolbar view is wrapped through ToolbarBinding.bind, and the result carries
 * six views, with the toolbar as a nested binding.
 */
package com.cyrelio.ui.driveMode.damage.confirmation

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrelio.R
import app.binding.FragmentCarDamageConfirmationBinding
import databinding.ToolbarBinding
import views.ViewLookup

object CarDamageConfirmationBinder : (View) -> FragmentCarDamageConfirmationBinding {
    override fun invoke(view: View): FragmentCarDamageConfirmationBinding {
        val rId_buttonsSection = R.id.buttonsSection
        val buttonsSection = ViewLookup.findChildView<androidx.constraintlayout.widget.ConstraintLayout>(view, rId_buttonsSection)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_buttonsSection)}")
        val rId_carImageView = R.id.carImageView
        // This ImageView is where the fragment loads the car's logo.
        val carImageView = ViewLookup.findChildView<ImageView>(view, rId_carImageView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_carImageView)}")
        val rId_coloredCircleImageView = R.id.coloredCircleImageView
        val coloredCircleImageView = ViewLookup.findChildView<ImageView>(view, rId_coloredCircleImageView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_coloredCircleImageView)}")
        val rId_continueButton = R.id.continueButton
        // Typed as MaterialButton; the fragment sets its text and click listener through the
        // binding.
        val continueButton = ViewLookup.findChildView<com.google.android.material.button.MaterialButton>(view, rId_continueButton)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_continueButton)}")
        val rId_endGuideline = R.id.endGuideline
        val endGuideline = ViewLookup.findChildView<androidx.constraintlayout.widget.Guideline>(view, rId_endGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_endGuideline)}")
        val rId_messageTextView = R.id.messageTextView
        // The message and title are plain TextViews that the fragment fills with localized
        // strings.
        val messageTextView = ViewLookup.findChildView<android.widget.TextView>(view, rId_messageTextView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_messageTextView)}")
        val rId_reportAnotherDamageButton = R.id.reportAnotherDamageButton
        val reportAnotherDamageButton = ViewLookup.findChildView<com.google.android.material.button.MaterialButton>(view, rId_reportAnotherDamageButton)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_reportAnotherDamageButton)}")
        val rId_startGuideline = R.id.startGuideline
        val startGuideline = ViewLookup.findChildView<androidx.constraintlayout.widget.Guideline>(view, rId_startGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_startGuideline)}")
        val rId_titleTextView = R.id.titleTextView
        val titleTextView = ViewLookup.findChildView<android.widget.TextView>(view, rId_titleTextView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_titleTextView)}")
        val rId_toolbar = R.id.toolbar
        // Looked up as a plain View because it is only passed to ToolbarBinding.bind; the fragment
        // later reaches appBarLayout through the nested binding rather than through this view.
        val toolbar = ViewLookup.findChildView<View>(view, rId_toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rId_toolbar)}")
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        // The root must be a ConstraintLayout, otherwise ClassCastException is thrown after all
        // the lookups have succeeded.
        view as ConstraintLayout
        // Named arguments keep each view matched to its field; the toolbar field gets the nested
        // binding, not the raw view.
        return FragmentCarDamageConfirmationBinding(
            carImageView = carImageView,
            continueButton = continueButton,
            messageTextView = messageTextView,
            reportAnotherDamageButton = reportAnotherDamageButton,
            titleTextView = titleTextView,
            toolbar = toolbarBinding
        )
    }
}
