/*
 * View holder for one card row. On construction it binds five child views of the row layout into a
 * CardRowBinding. It fails fast with a NullPointerException that names the first view it cannot
 * find, and exposes a callback for the options button.
 */
package com.cyrelio.ui.account.cards

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.cyrelio.R
import app.binding.CardRowBinding

class CardRowViewHolder(itemView: View) : EasyRecyclerView.d_2(itemView) {

    /**
     * Views are looked up in a fixed order, and missingId is advanced just before each lookup, so
     * when a lookup returns null, missingId still names that view. For example, if
     * driver_name_text_view is absent, missingId was set to it one step earlier and the message
     * reports it.
     */
    val binding: CardRowBinding = run {
        // Tracks the view currently being looked up, for the error message
        var missingId = R.id.card_number_text_view
        val cardNumberTextView = itemView.findViewById<MaterialTextView>(R.id.card_number_text_view)
        if (cardNumberTextView != null) {
            missingId = R.id.card_type_image_view
            val cardTypeImageView = itemView.findViewById<ImageView>(R.id.card_type_image_view)
            if (cardTypeImageView != null) {
                missingId = R.id.driver_name_text_view
                val driverNameTextView = itemView.findViewById<MaterialTextView>(R.id.driver_name_text_view)
                if (driverNameTextView != null) {
                    missingId = R.id.options_button
                    val optionsButton = itemView.findViewById<MaterialButton>(R.id.options_button)
                    if (optionsButton != null) {
                        missingId = R.id.status_text_view
                        val statusTextView = itemView.findViewById<MaterialTextView>(R.id.status_text_view)
                        if (statusTextView != null) {
                            // The row's root view must be a ConstraintLayout, because any other
                            // root type fails this cast.
                            return@run CardRowBinding(
                                itemView as ConstraintLayout,
                                cardNumberTextView,
                                cardTypeImageView,
                                driverNameTextView,
                                optionsButton,
                                statusTextView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Defaults to a no-op, so invoking it before anything is assigned does nothing.
     */
    var onOptionsButtonClicked: () -> Unit = {}

}
