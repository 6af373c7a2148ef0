package com.cyrelio.ui.driveMode.damage.carOperational

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.databinding.RowBulletPointBinding
import com.cyrelio.utils.viewHolderBinding

class DamageExampleViewHolder(itemView: View) : EasyRecyclerView.d_2(itemView) {

    val binding: RowBulletPointBinding by viewHolderBinding(this, RowBulletPointBinding::bind)
    /**
     * Starts as null; this holder only stores it and does not put it into binding.
     */
    var title: String? = null

}
