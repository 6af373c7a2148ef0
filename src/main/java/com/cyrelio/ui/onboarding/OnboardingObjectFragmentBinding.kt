/*
 * Builds a page's binding from its inflated root. It finds the image, subtitle and title views by
 * id and throws a NullPointerException naming any missing id. It fails with ClassCastException if
 * the root is not a ScrollView.
 */
package com.cyrelio.ui.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.binding.ImageTextsBinding
import util.AppUtils
import com.cyrelio.R

internal object OnboardingObjectFragmentBinding : (View) -> ImageTextsBinding {
    override fun invoke(p1: View): ImageTextsBinding {
        val id_onboarding_image = AppUtils.findViewByIdRecursive<ImageView>(p1, R.id.onboarding_image)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.onboarding_image))
        val id_onboarding_subtitle = AppUtils.findViewByIdRecursive<TextView>(p1, R.id.onboarding_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.onboarding_subtitle))
        val id_onboarding_title = AppUtils.findViewByIdRecursive<TextView>(p1, R.id.onboarding_title)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(R.id.onboarding_title))
        // The root view must be a ScrollView
        p1 as ScrollView
        // Views are passed by position in image, subtitle, title order, which must match the
        // ImageTextsBinding constructor.
        return ImageTextsBinding(
            id_onboarding_image,
            id_onboarding_subtitle,
            id_onboarding_title,
        )

    }
}
