package com.cyrelio.ui.account.subscriptions.change

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.Translator
import com.cyrelio.utils.viewHolderBinding
import app.binding.IncludedItemBinding
import app.binding.LayoutSignupItemBinding
import extensions.layoutInflater

class PossibleSubscriptionRowViewHolder(itemView: View, private val translationsProvider: Translator) :
    EasyRecyclerView.d_2(itemView), Translator {

    private val binding: LayoutSignupItemBinding by viewHolderBinding { LayoutSignupItemBinding.bind(it) }

    // Inflated into the row's container view
    private val includedBinding = IncludedItemBinding.inflate(itemView.layoutInflater, binding.itemContainer)

    init {
        binding.apply {
            itemPriceIndicator.visibility = View.VISIBLE
            itemRadio.visibility = View.VISIBLE
            // The radio only shows the selection state and does not take taps itself.
            itemRadio.isClickable = false

            // Removes any compound drawables from the label.
            itemLabel.setCompoundDrawables(null, null, null, null)

            divider.visibility = View.GONE
        }
    }

    /**
     * Passes the translation on to the injected Translator unchanged.
     */
    override fun translate(key: String, vararg arguments: String): String {
        return translationsProvider.translate(key, *arguments)
    }
}
