/*
 * Row holder that reuses the selectable row layout as a plain radio row, forwarding translate
 * calls to the injected Translator so the fragment can label rows through the holder.
 */
package com.cyrelio.ui.driveMode.dirtyCar.selectCause

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.Translator
import com.cyrelio.databinding.RowSelectableWithTextFieldBinding
import com.cyrelio.utils.viewBinding

class SelectableDirtyCarCauseRowViewHolder(itemView: View, val translationsProvider: Translator) :
    EasyRecyclerView.d_2(itemView), Translator by translationsProvider {
    val bindingLazy = viewBinding(RowSelectableWithTextFieldBinding::bind)
    val binding: RowSelectableWithTextFieldBinding by bindingLazy
    
    /**
     * Hidden once when the holder is created, because the fragment's binding code never sets these
     * views.
     */
    init {
        binding.apply {
            textFieldTextInputLayout.visibility = View.GONE
            subtitleText.visibility = View.GONE
        }
    }
}
