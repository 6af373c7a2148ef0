package com.cyrelio.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.github.emielbon.easyrecyclerview.MaterialRowViewHolder
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.ActionsBottomSheetBinding
import com.cyrelio.databinding.RowActionsBottomSheetActionBinding
import com.cyrelio.ui.BaseBottomSheetDialogFragment
import ui.divider.b_2

/**
 * A BottomSheetDialogFragment that shows a list of possible actions for the user to take. The
 * system recreates it without arguments, and then it shows none.
 */
class ActionsBottomSheet(
    private val actions: List<Action> = emptyList(),
    private val onActionSelected: (position: Int) -> Unit = {}
) : BaseBottomSheetDialogFragment(R.layout.actions_bottom_sheet),
    EasyRecyclerView.b_2, EasyRecyclerView.c_2 {

    private val binding: ActionsBottomSheetBinding by FragmentBindings.viewBinding(this, ActionsBottomSheetBinding::bind)
    private lateinit var rowActionsBottomSheetBinding: RowActionsBottomSheetActionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionsRecyclerview.setDataSource(this)
        binding.actionsRecyclerview.setDelegate(this)
    }

    /**
     * Each action is one row, so row.a indexes actions directly.
     */
    override fun Z(recyclerView: EasyRecyclerView): Int {
        return actions.size
    }

    /**
     * Each row gets its own negative id: row 0 gets -2, row 1 gets -3.
     */
    override fun e0(recyclerView: EasyRecyclerView, rowIndex: Int): Long {
        return -2 - rowIndex.toLong()
    }

    /**
     * Every row uses the same layout, whatever the row: the one o0 inflates.
     */
    override fun q0(recyclerView: EasyRecyclerView, row: b_2): Int {
        return R.layout.row_actions_bottom_sheet_action
    }

    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2 {
        return MaterialRowViewHolder(itemView)
    }

    override fun y0(recyclerView: EasyRecyclerView, holder: EasyRecyclerView.d_2, row: b_2) {
        val action = actions[row.a]
        RowActionsBottomSheetActionBinding.bind(holder.itemView).titleTextView.text = action.title
    }

    /**
     * The sheet is dismissed before the callback runs. The callback gets the position in actions,
     * not the action itself.
     */
    override fun l(recyclerView: EasyRecyclerView, holder: EasyRecyclerView.d_2, row: b_2) {
        dismiss()
        onActionSelected(row.a)
    }

    override fun A0() {
    }

    /**
     * The layout id is not used. Each call replaces the stored row binding, and y0 writes the
     * title into the row bound to its holder.
     */
    override fun o0(
        recyclerView: EasyRecyclerView,
        inflaterResId: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        rowActionsBottomSheetBinding = RowActionsBottomSheetActionBinding.inflate(inflater)
        return rowActionsBottomSheetBinding.root
    }

    override fun T(recyclerView: EasyRecyclerView) {
    }

    data class Action(val title: String)
}
