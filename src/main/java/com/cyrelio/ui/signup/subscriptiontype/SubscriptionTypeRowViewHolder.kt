/*
 * Shows one subscription type as a sign-up list row, with a second item layout inflated into the
 * row's container to hold the content and prices. At construction it shows the price indicator and
 * a radio button, strips drawables from the price text and hides the divider. Translation calls
 * are delegated to the given Translator.
 */
package com.cyrelio.ui.signup.subscriptiontype

import android.view.View
import androidx.core.view.isVisible
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.Translator
import app.binding.IncludedItemBinding
import app.binding.LayoutSignupItemBinding
import com.cyrelio.utils.viewBinding
import extensions.layoutInflater

class SubscriptionTypeRowViewHolder(itemView: View, private val translationsProvider: Translator) : EasyRecyclerView.d_2(itemView), Translator by translationsProvider {
    private val itemBinding by viewBinding(LayoutSignupItemBinding::bind)

    // Row content inflated into the item's container; its lower part holds the prices
    val binding = IncludedItemBinding.inflate(itemView.layoutInflater, itemBinding.container)
    /**
     * Returns the very same object as binding, not a separate binding.
     */
    val pricesBinding get() = binding

    init {
        with(itemBinding) {
            itemPriceIndicator.isVisible = true
            itemRadio.isVisible = true
            // The radio only displays the selected state and does not take taps itself.
            itemRadio.isClickable = false
            itemPrice.setCompoundDrawables(null, null, null, null)
            divider.isVisible = false
        }
    }
}
