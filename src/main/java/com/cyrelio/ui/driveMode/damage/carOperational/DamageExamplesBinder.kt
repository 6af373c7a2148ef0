/*
 * Turns the inflated examples sheet layout into a RecyclerWithTitleBinding by finding the recycler
 * and the title text under the given root by id. A missing id throws NullPointerException whose
 * message carries the id's resource name, so a layout that lacks either view fails as soon as it
 * is bound.
 */
package com.cyrelio.ui.driveMode.damage.carOperational

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.material.textview.MaterialTextView
import com.cyrelio.R
import app.binding.RecyclerWithTitleBinding
import views.ViewLookup

object DamageExamplesBinder : (View) -> RecyclerWithTitleBinding {
    override fun invoke(view: View): RecyclerWithTitleBinding {
        val rId_recyclerView = R.id.examplesRecyclerView
        val recyclerView = ViewLookup.findChildView<EasyRecyclerView>(view, rId_recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        rId_recyclerView
                    )
                }"
            )
        val rId_titleText = R.id.titleTextView
        val titleText = ViewLookup.findChildView<MaterialTextView>(view, rId_titleText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        rId_titleText
                    )
                }"
            )
        // The root must be a ConstraintLayout; any other type throws ClassCastException before a
        // binding is returned.
        view as ConstraintLayout
        return RecyclerWithTitleBinding(recyclerView, titleText)
    }
}
