/*
 * Row holder for one subscription in an EasyRecyclerView list, exposing its view binding, an
 * options-button callback that does nothing until replaced, and translation lookups delegated to
 * the given Translator.
 */
package com.cyrelio.ui.account.subscriptions

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.Translator
import com.cyrelio.databinding.RowSubscriptionBinding
import com.cyrelio.utils.viewBinding

class SubscriptionRowViewModel(
    itemView: View,
    translationsProvider: Translator,
) : EasyRecyclerView.d_2(itemView), Translator by translationsProvider {

  var onOptionsButtonClicked: () -> Unit = {}

  companion object {
    val DEFAULT_VIEW_TYPE = 0
  }

  val binding by viewBinding(RowSubscriptionBinding::bind)
}
