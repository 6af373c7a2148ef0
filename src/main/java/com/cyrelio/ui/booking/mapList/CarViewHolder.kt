package com.cyrelio.ui.booking.mapList

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.databinding.LayoutCarListItemBinding
import com.cyrelio.utils.viewHolderBinding

class CarViewHolder(
    itemView: View
) : EasyRecyclerView.d(itemView) {
    /**
     * The binding is built from itemView with LayoutCarListItemBinding.bind.
     */
    private val binding by viewHolderBinding(LayoutCarListItemBinding::bind)
}
