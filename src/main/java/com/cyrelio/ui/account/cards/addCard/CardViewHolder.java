/*
 * Wraps one card list item's view for the recycler and looks up its four child views once, so
 * later code can reach them through a single binding object. The constructor checks the views in a
 * fixed order and stops at the first one the layout lacks.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

import app.binding.CardItemBinding;

public final class CardViewHolder extends EasyRecyclerView.d_2 {
    /**
     * Assigned only when all four lookups succeed; otherwise the constructor throws, so any
     * constructed holder has a binding.
     */
    public final CardItemBinding binding;
    
    public CardViewHolder(View itemView) {
        super(itemView);
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // holds that view's ID. For example, if the card number and driver name exist but the
        // selectability indicator does not, the error names selectability_indicator.
        int missingId = R.id.card_number_text_view;
        MaterialTextView cardNumberTextView = (MaterialTextView) itemView.findViewById(R.id.card_number_text_view);
        if (cardNumberTextView != null) {
            missingId = R.id.driver_name_text_view;
            MaterialTextView driverNameTextView = (MaterialTextView) itemView.findViewById(R.id.driver_name_text_view);
            if (driverNameTextView != null) {
                missingId = R.id.selectability_indicator;
                View selectabilityIndicator = itemView.findViewById(R.id.selectability_indicator);
                if (selectabilityIndicator != null) {
                    missingId = R.id.selection_indicator;
                    ImageView selectionIndicator = (ImageView) itemView.findViewById(R.id.selection_indicator);
                    if (selectionIndicator != null) {
                        // The root view is cast to ConstraintLayout, so an item layout with
                        // another root type fails here with ClassCastException.
                        binding = new CardItemBinding((ConstraintLayout) itemView, cardNumberTextView,
                                driverNameTextView, selectabilityIndicator, selectionIndicator);
                        return;
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID into a readable
        // name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
