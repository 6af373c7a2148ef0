/*
 * Holds one driver row's view binding and a replaceable options callback that does nothing by
 * default; viewType marks this row kind as 0.
 */
package com.cyrelio.ui.account.drivers

import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.cyrelio.databinding.RowDriverBinding
import com.cyrelio.utils.viewBinding

class DriverRowViewHolder(itemView: View) : EasyRecyclerView.d_2(itemView) {

    var onOptionsButtonClicked: () -> Unit = {}

    val binding by viewBinding(RowDriverBinding::bind)

    companion object {
        const val viewType = 0
    }

}
