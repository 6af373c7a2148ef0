/*
 * Shows the fixed list of dirty-car causes as a single-choice list and passes the chosen cause on
 * to the photo screen. The fragment is both data source and delegate of its EasyRecyclerView: row
 * count, layout and row contents come from the view model's list, and a row tap stores that cause
 * in viewModel.selectedCause. Changes reported by the view model re-run updateUI, which enables
 * Continue only once a cause is set, so the Continue handler can force-unwrap the selection.
 */
package com.cyrelio.ui.driveMode.dirtyCar.selectCause

import android.os.Bundle
import android.view.View
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.sharedmodels.booking.DirtyCarCause
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DefaultIntBase
import app.binding.FragmentDirtyCarCauseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.navigateSafely
import ui.divider.b_2
import ui.fragment2.FragmentUtils

class DirtyCarCauseFragment :
    BaseFragment(R.layout.fragment_dirty_car_cause),
    EasyRecyclerView.b_2, EasyRecyclerView.c_2 {
    
    val viewModel: DirtyCarCauseViewModel by viewModel()
    
    val binding: FragmentDirtyCarCauseBinding by FragmentBindings.viewBinding(this, FragmentDirtyCarCauseBinding::bind)
    
    val dirtyCarCauses: List<DirtyCarCause>
        get() = viewModel.dirtyCarCauses
    
    /**
     * Runs once without a transition during setup and again with one on each view model change, so
     * the button's enabled state always tracks whether selectedCause is non-null.
     */
    fun updateUI(isTransition: Boolean) {
        binding.apply {
            if (isTransition) FragmentUtils.beginTransition(this@DirtyCarCauseFragment, DefaultIntBase())
            
            dirtyCarCausesRecyclerView.q0()
            
            continueButton.apply {
                isEnabled = viewModel.selectedCause != null
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout, getLocalizedString("dirty_car_type_title"),
            null, R.drawable.ic_arrow_back_green, false,
            false, null, false, null
        )
    
        binding.titleTextView.text = getLocalizedString("dirty_car_type_header_title")
        binding.subtitleTextView.text = getLocalizedString("dirty_car_type_header_subtitle")
        binding.continueButton.text = getLocalizedString("button_continue")
        
        binding.dirtyCarCausesRecyclerView.apply {
            setDataSource(this@DirtyCarCauseFragment)
            setDelegate(this@DirtyCarCauseFragment)
        }
       
        // A cause is selected before Continue is enabled.
        binding.continueButton.setOnClickListener { navigateSafely(ToTakePhotoScreenDirections(viewModel.selectedCause!!)) }
        
        // Each change reported by the view model re-runs updateUI with a transition; the trailing
        // lambda is left empty.
        ViewModelObservers.observeValue(this, viewModel, {
            updateUI(isTransition = true)
        }) {}
        
        // Sets the first state without a transition; Continue starts disabled because
        // selectedCause starts as null in the view model.
        updateUI(isTransition = false)
    }
    
    /**
     * EasyRecyclerView
     */
    
    override fun F(recyclerView: EasyRecyclerView, itemInfo: b_2?): Long = dirtyCarCauses[itemInfo!!.a].hashCode().toLong()
    
    override fun T(recyclerView: EasyRecyclerView) {
    }
    
    /**
     * Every row uses this same holder, which hides the text field and subtitle that the shared row
     * layout contains.
     */
    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2? =
        SelectableDirtyCarCauseRowViewHolder(itemView, stringResources)
    
    /**
     * For example, section 0 gives -2 and section 3 gives -5.
     */
    override fun e0(recyclerView: EasyRecyclerView, section: Int): Long {
        // Section ids count down from -2
        return -2 - section.toLong()
    }
    
    override fun Z(recyclerView: EasyRecyclerView): Int {
        return dirtyCarCauses.size
    }
    
    override fun q0(recyclerView: EasyRecyclerView, itemInfo: b_2?): Int = R.layout.row_selectable_with_text_field
    
    /**
     * Each row compares its own cause with viewModel.selectedCause, so at most the matching row is
     * checked, and no row is checked while nothing is selected.
     */
    override fun y0(recyclerView: EasyRecyclerView, viewHolder: EasyRecyclerView.d_2, itemInfo: b_2?) {
        val holder = viewHolder as SelectableDirtyCarCauseRowViewHolder
        val dirtyCarCause = dirtyCarCauses[itemInfo!!.a]
        val isSelected = (viewModel.selectedCause == dirtyCarCause)
        
        holder.binding.apply {
            radioButton.isChecked = isSelected
            
            // The when has no else branch, so adding a DirtyCarCause value needs a translation key
            // here before the code compiles.
            titleText.text = when (dirtyCarCause) {
                DirtyCarCause.TRASH -> holder.translate("dirty_car_type_trash")
                DirtyCarCause.SAND -> holder.translate("dirty_car_type_sand")
                DirtyCarCause.EXTERIOR -> holder.translate("dirty_car_type_exterior")
                DirtyCarCause.OTHER -> holder.translate("dirty_car_type_other")
            }
        }
    }
    
    override fun A0() {
    
    }

    /**
     * Only stores the tapped cause; refreshing the button is left to the view model observer set
     * up in onViewCreated.
     */
    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        itemInfo: b_2?
    ) {
        val selectedCause = dirtyCarCauses[itemInfo!!.a]
        viewModel.selectedCause = selectedCause
    }
    
    /**
     * Tracks the screen event on every resume, including each return to this screen, not only the
     * first display.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DIRTY_CAR_SCREEN)
    }
}
