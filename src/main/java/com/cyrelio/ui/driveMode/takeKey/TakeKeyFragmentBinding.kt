/*
 * Builds a FragmentTakeKeyBinding from a fragment's root view by searching its whole hierarchy for
 * each required view by ID, and fails with a NullPointerException naming the first view that is
 * absent.
 */
package com.cyrelio.ui.driveMode.takeKey

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.cyrelio.R
import com.cyrelio.databinding.FragmentTakeKeyBinding
import databinding.ToolbarBinding
import util.AppUtils

internal object TakeKeyFragmentBinding : (View) -> FragmentTakeKeyBinding {
    override fun invoke(v: View): FragmentTakeKeyBinding {
        val instructionText = AppUtils.findViewByIdRecursive<TextView>(v, R.id.instruction_text)
        val keyImage = AppUtils.findViewByIdRecursive<ImageView>(v, R.id.key_image)
        val startRideButton = AppUtils.findViewByIdRecursive<MaterialButton>(v, R.id.start_ride_button)
        val toolbar = AppUtils.findViewByIdRecursive<View>(v, R.id.toolbar)
        // All four lookups must succeed; the toolbar view is then wrapped through
        // ToolbarBinding.bind.
        return if (instructionText != null && keyImage != null && 
                   startRideButton != null && toolbar != null) {
            FragmentTakeKeyBinding(
                instructionText,
                startRideButton,
                ToolbarBinding.bind(toolbar)
            )
        } else {
            // Checks run in declaration order, so only the first missing ID is reported, e.g. with
            // both the key image and the toolbar absent the message names the key image ID.
            val missingId = when {
                instructionText == null -> R.id.instruction_text
                keyImage == null -> R.id.key_image
                startRideButton == null -> R.id.start_ride_button
                else -> R.id.toolbar
            }
            throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(missingId)}")
        }
    }
}
