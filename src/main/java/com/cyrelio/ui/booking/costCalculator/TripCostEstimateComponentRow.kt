/*
 * Row holder that binds a four-text item layout and answers translate calls by passing them to the
 * supplied Translator. Its DurationFormatter is built lazily from the item view's context on first
 * use.
 */
package com.cyrelio.ui.booking.costCalculator

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.DurationFormatter
import com.cyrelio.Translator
import com.cyrelio.utils.viewBinding
import app.binding.FourTextBinding

class TripCostEstimateComponentRow(itemView: View, private val translationsProvider: Translator) :
        EasyRecyclerView.d_2(itemView), Translator {

    val binding: FourTextBinding by viewBinding(FourTextBinding::bind)
    val durationFormatter = lazy { DurationFormatter(itemView.context) }

    override fun translate(key: String, vararg arguments: String): String =
            translationsProvider.translate(key, *arguments)
}
