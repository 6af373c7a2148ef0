/*
 * A list row for a possible subscription. It binds the row layout and inflates an item layout into
 * the row's container. Its init shows the price indicator and a radio that does not take clicks,
 * strips the price drawables and hides the divider. Translation is delegated to the supplied
 * Translator.
 */
package com.cyrelio.ui.account.subscriptions.change

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.Translator
import com.cyrelio.utils.viewBinding
import app.binding.IncludedItemBinding
import app.binding.LayoutSignupItemBinding
import extensions.layoutInflater

class PossibleSubscriptionRowViewHolder(itemView: View, private val translationsProvider: Translator) :
    EasyRecyclerView.d_2(itemView), Translator {

    private val itemBinding: LayoutSignupItemBinding by viewBinding { LayoutSignupItemBinding.bind(it) }

    // Inflated into the row's container view; its lower part holds the prices
    val binding = IncludedItemBinding.inflate(itemView.layoutInflater, itemBinding.container)
    /**
     * An alias that returns the same binding object.
     */
    val pricesBinding get() = binding

    init {
        itemBinding.apply {
            itemPriceIndicator.visibility = View.VISIBLE
            itemRadio.visibility = View.VISIBLE
            itemRadio.isClickable = false

            // Null in all four slots removes the start, top, end and bottom drawables.
            itemPrice.setCompoundDrawables(null, null, null, null)

            divider.visibility = View.GONE
        }
    }

    /**
     * Passes the key and the spread arguments through unchanged.
     */
    override fun translate(key: String, vararg arguments: String): String {
        return translationsProvider.translate(key, *arguments)
    }
}
