/*
 * Holds one damage-example row for a RecyclerView: a lazily created binding to its text view and
 * the title shown there.
 */
package com.cyrelio.ui.driveMode.damage.carOperational

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import app.binding.SingleTextBinding
import com.cyrelio.R

class DamageExampleViewHolder(itemView: View) : EasyRecyclerView.d_2(itemView) {

    val binding = lazy { SingleTextBinding(itemView.findViewById(R.id.text)) }
    var title: String? = null

}
