/*
 * Holds one car list item's view and exposes the LayoutCarListItemBinding bound from it.
 */
package com.cyrelio.ui.booking.mapList

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.databinding.LayoutCarListItemBinding
import com.cyrelio.utils.viewBinding

class CarViewHolder(
    itemView: View
) : EasyRecyclerView.d_2(itemView) {
    val binding by viewBinding(LayoutCarListItemBinding::bind)
}
