/*
 * Shows a bottom sheet with a translated title and a bulleted list of eight translated
 * unsafe-damage examples. In onViewCreated the sheet sets the title and registers itself with the
 * recycler as both data source and delegate. After that, the recycler's callbacks take the row
 * count, row layout, holder and text from the examples list.
 */
package com.cyrelio.ui.driveMode.damage.carOperational

import android.os.Bundle
import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseBottomSheetDialogFragment
import app.binding.SingleTextBinding
import ui.divider.b_2

/**
 * Displays a list of examples of unsafe damage.
 */
class DamageExamplesBottomSheet :
    BaseBottomSheetDialogFragment(
        R.layout.fragment_unsafe_damage_examples
    ),
    EasyRecyclerView.b_2,
    EasyRecyclerView.c_2 {

    private val binding by FragmentBindings.viewBinding(this, DamageExamplesBinder)

    /**
     * List order is row order, and the list's size is the row count returned by Z.
     */
    private val examples = listOf(
        translate("unsafe_damage_example_1"),
        translate("unsafe_damage_example_2"),
        translate("unsafe_damage_example_3"),
        translate("unsafe_damage_example_4"),
        translate("unsafe_damage_example_5"),
        translate("unsafe_damage_example_6"),
        translate("unsafe_damage_example_7"),
        translate("unsafe_damage_example_8"),
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = translate(
            "unsafe_damage_examples_title"
        )

        binding.recyclerView.setDataSource(this)
        binding.recyclerView.setDelegate(this)
    }

    // ------------------------
    // EasyRecyclerView
    // ------------------------

    override fun q0(
        recyclerView: EasyRecyclerView,
        position: b_2
    ): Int {
        return R.layout.row_bullet_point
    }

    override fun t0(
        recyclerView: EasyRecyclerView,
        itemView: View
    ): EasyRecyclerView.d_2 {
        return DamageExampleViewHolder(itemView)
    }

    override fun y0(
        recyclerView: EasyRecyclerView,
        holder: EasyRecyclerView.d_2,
        position: b_2
    ) {
        // The cast holds only because t0 creates every holder as a DamageExampleViewHolder; any
        // other holder type would throw ClassCastException.
        val viewHolder = holder as DamageExampleViewHolder

        // position.a indexes examples, so it must stay within 0 to 7.
        viewHolder.title = examples[position.a]

        // The cast matches the single row layout returned by q0; the label text is taken from the
        // title just stored on the holder.
        val bulletBinding = viewHolder.binding.value as SingleTextBinding

        bulletBinding.apply {
            text.text = viewHolder.title
        }
    }

    override fun Z(recyclerView: EasyRecyclerView): Int {
        return examples.size
    }

    // Stable ids below -1 for each row
    override fun e0(recyclerView: EasyRecyclerView, position: Int): Long {
        // Position 0 gives -2 and position 7 gives -9, so each row gets a distinct id.
        return -2L - position
    }

    override fun T(recyclerView: EasyRecyclerView) {
    }

    override fun A0() {
    }
}
