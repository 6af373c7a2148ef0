/*
 * Wraps a list row view and exposes its RowSelectableWithTextFieldBinding, built from that view,
 * for code that fills the row.
 */
package com.cyrelio.ui.account.language

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.databinding.RowSelectableWithTextFieldBinding
import com.cyrelio.utils.viewBinding

class SelectableLanguageRowViewHolder(itemView: View) :
    EasyRecyclerView.d_2(itemView) {
    val binding by viewBinding(RowSelectableWithTextFieldBinding::bind)
}
