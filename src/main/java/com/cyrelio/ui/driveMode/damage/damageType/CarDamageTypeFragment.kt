/*
 * Shows the damage-type step of a damage report as a list with one selectable row per entry of
 * viewModel.damageTypes. The fragment answers the list's queries itself: its overrides read the
 * view model for row count, layout, values and binding. Tapping a row stores that type in the view
 * model. The continue button passes on three things: the damage area from the nav args, the chosen
 * type and, only for OTHER, the typed description. Cancel leaves for the key screen.
 */
package com.cyrelio.ui.driveMode.damage.damageType

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentCarDamageTypeBinding
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DefaultIntBase
import extensions.beginDelayedTransition
import extensions.clearFocus
import extensions.hideKeyboard
import extensions.navigate
import extensions.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.divider.b_2

class CarDamageTypeFragment : BaseFragment(R.layout.fragment_car_damage_type),
    EasyRecyclerView.b_2, EasyRecyclerView.c_2 {

    private val viewModel by viewModel<DamageTypeViewModel>()
    private val binding by FragmentBindings.viewBinding(this, FragmentCarDamageTypeBinding::bind)
    private val navArgs by navArgs<DamageTypeFragmentArgs>()

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_DAMAGE_TYPE_SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("car_damage_type_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )
        binding.titleTextView.text = getLocalizedString("car_damage_type_header_title")
        binding.cancelButton.text = getLocalizedString("car_damage_type_cancel_button")
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.damageTypesRecyclerView.setDataSource(this)
        binding.damageTypesRecyclerView.setDelegate(this)

        binding.cancelButton.setOnClickListener {
            // The keyboard is hidden and nothing from this screen is passed on, so a chosen type
            // or description is dropped on cancel.
            hideKeyboard()
            navigate(ActionOnlyNavDirections(R.id.toTakeKeyScreen))
        }

        binding.continueButton.setOnClickListener {
            clearFocus()
            with(viewModel) {
                // The continue button is enabled only while a type is selected (see updateUI),
                // which is what the non-null assertion relies on. Only OTHER sends its description.
                val type = selectedDamageType!!
                navigateSafely(
                    ToTakePhotoScreenAction(navArgs.selectedDamageArea, type, if (type == CarDamage.Type.OTHER) selectedDamageName else null)
                )
            }
        }

        // updateUI is passed as a reference, so these calls use its default animate = true, while
        // the trailing block receives errors.
        ViewModelObservers.observeValue(
            this,
            viewModel,

            // Update the UI according to the state in the viewModel.
            ::updateUI
        ) {
            // Errors are ignored on this screen.
        }

        // First draw without a transition; the button state comes from whatever the view model
        // already holds, so a kept selection starts with continue enabled.
        updateUI(false)
    }

    private fun updateUI(animate: Boolean = true) {
        with(binding) {
            if (animate) {
                beginDelayedTransition(DefaultIntBase())
            }

            damageTypesRecyclerView.q0()
            continueButton.isEnabled = viewModel.selectedDamageType != null
        }
    }

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        // item.a indexes viewModel.damageTypes directly, so row order follows that list.
        with(damageTypes[item.a]) {
            // Replaces any earlier choice, so at most one type is selected at a time.
            viewModel.selectedDamageType = this

            if (this == CarDamage.Type.OTHER) {
                // The scroll to the bottom of the whole screen is posted to run 500 ms later
                // rather than done at once.
                binding.scrollView.postDelayed(
                    {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    },
                    500
                )
            }
        }
    }

    private val damageTypes get() = viewModel.damageTypes

    private val selectedType get() = viewModel.selectedDamageType

    override fun Z(recyclerView: EasyRecyclerView): Int = damageTypes.size

    /**
     * Every row uses this one layout, whatever the item.
     */
    override fun q0(
        recyclerView: EasyRecyclerView,
        dividerItem: b_2
    ): Int = R.layout.row_selectable_with_text_field

    override fun T(recyclerView: EasyRecyclerView) {}

    /**
     * The values are negative and fall by one per position: position 0 gives -2 and position 3
     * gives -5, so two positions never share a value.
     */
    override fun e0(recyclerView: EasyRecyclerView, itemPosition: Int): Long {
        return -2L - itemPosition
    }

    /**
     * The value comes from the type itself, not its position, so it follows a type if damageTypes
     * is reordered.
     */
    override fun F(
        recyclerView: EasyRecyclerView,
        dividerItem: b_2
    ): Long = damageTypes[dividerItem.a].hashCode().toLong()

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        item: b_2
    ) {
        // The cast holds because t0, the only place holders are created here, builds
        // SelectableDamageTypeRowViewHolder instances.
        val rowHolder = viewHolder as SelectableDamageTypeRowViewHolder
        with(damageTypes[item.a]) {
            // Rows other than OTHER are bound with a null description, which also clears text a
            // reused holder showed before.
            val text = if (this == CarDamage.Type.OTHER) viewModel.selectedDamageName else null
            // The callback set after bind is replaced on every bind and captures this row's type.
            // A recycled holder therefore reports edits for the type it now shows.
            rowHolder.bind(
                damageType = this,
                selected = selectedType == this,
                description = text,
                isOther = this == CarDamage.Type.OTHER,
            )
            // Only the description of the "other" type is kept.
            rowHolder.onDescriptionChanged = { description ->
                if (this == CarDamage.Type.OTHER) {
                    viewModel.selectedDamageName = description
                }
            }
        }
    }

    fun setupViews() {}

    /**
     * stringResources serves as the holder's Translator for every row text.
     */
    override fun t0(parent: EasyRecyclerView, view: View): EasyRecyclerView.d_2 = SelectableDamageTypeRowViewHolder(view, stringResources)
}
