/*
 * Lets the user pick a destination and a distance on a slider, then shows a trip cost estimate as
 * a total plus a list of price components. On view creation it takes any place left in the shared
 * SelectedPlaceViewModel, sets up the header, destination field, slider and recycler view, and
 * registers view model observers that call updateUI or handleError. Everything shown is read back
 * from the view model on each update, so the view model holds all screen state. The fragment is
 * also the recycler view's data source and delegate, and it takes row count and row content from
 * the same costEstimate. Prices follow the user's PriceType, which is read again on each update.
 */
package com.cyrelio.ui.booking.costCalculator

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.binding.FragmentCostCalculatorBinding
import app.booking.TripCostEstimate
import androidx.core.view.children
import app.mapper.ModelMapper
import base.IntBase
import util.AppUtils
import ui.divider.b_2 as DividerItem
import ui.fragment2.FragmentUtils
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.sharedmodels.PriceType
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.search.SelectedPlaceViewModel
import com.google.android.material.appbar.AppBarLayout
import extensions.navigateSafely
import androidx.navigation.ActionOnlyNavDirections
import com.instabug.library.logging.d_2
import kotlin.time.DurationUnit
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CostCalculatorFragment : BaseFragment(R.layout.fragment_cost_calculator), EasyRecyclerView.c_2,
    EasyRecyclerView.b_2 {

    private val args by navArgs<CostCalculatorFragmentArgs>()
    private val binding by FragmentBindings.viewBinding(this, FragmentCostCalculatorBinding::bind)
    val viewModel by viewModel<CostCalculatorViewModel> { d_2.x(args) }
    /**
     * The view model comes from Koin's sharedViewModel and is shared with other screens, so a
     * place picked on the search screen can be read here when this view is created again.
     */
    private val sharedViewModel by sharedViewModel<SelectedPlaceViewModel>()

    /**
     * Reads the view model on every access, so the rows and the total always use the latest
     * estimate; null gives zero rows, a hidden divider and an empty total.
     */
    private val tripCostEstimate: TripCostEstimate?
        get() = viewModel.costEstimate

    /**
     * Cuts off the fractional kilometres, so 149.8 km becomes 149; the label and the slider's
     * valueTo both use this value, so they match.
     */
    private fun getMaximumDistance(): Int {
        return viewModel.maximumDistance.km.toInt()
    }

    override fun A0() {}

    override fun Z(recyclerView: EasyRecyclerView): Int {
        // The row count is the number of price components, or zero with no estimate; y0 reads from
        // the same list, so both must use the same source.
        return tripCostEstimate?.priceComponents.orEmpty().count()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Consumes the selected place (if any) and update the view model.
        sharedViewModel.place?.let { selectedPlace ->
            viewModel.onDestinationSelected(selectedPlace)
            // The place is cleared after it is passed on, so later calls to onViewCreated don't
            // apply the same destination again.
            sharedViewModel.place = null
        }

        binding.apply {

            // 1. Sets up the header
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("cost_calculator_title"),
                navIconResId = R.drawable.ic_arrow_back_green,
                showTextMenu = false,
                textMenuTitle = null,
            )
            titleTextView.text = getLocalizedString("cost_calculator_header_title")
            subtitleTextView.text = getLocalizedString("cost_calculator_header_subtitle")
            destinationHeaderTextView.text = getLocalizedString("cost_calculator_destination_title")
            totalTextView.text = getLocalizedString("cost_calculator_total")

            // 2. Sets up the destination edit text.
            destinationEditText.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toSearchLocationScreen)) }

            // 3. Sets up the slider.
            distanceSlider.addOnChangeListener(CostCalculatorSliderListener(this@CostCalculatorFragment))

            // 4. Sets up the recycler view.
            costCalculationComponentsRecyclerView.apply {
                setDataSource(this@CostCalculatorFragment)
                setDelegate(this@CostCalculatorFragment)
            }
        }

        // 5. Sets up the observers of the view model.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // 6. Updates the UI for the first time.
        updateUI(false)
    }


    /**
     * Defaults to animating; the first call in onViewCreated passes false so the first layout is
     * drawn without animation.
     */
    private fun updateUI(animate: Boolean = true) {

        binding.apply {

            if (animate) {
                // Only the slider, its value label and the children of the cost section are added
                // as targets, and this runs before any view property below changes.
                FragmentUtils.beginTransition(this@CostCalculatorFragment, IntBase().apply {
                    addTarget(distanceSlider)
                    addTarget(distanceValueTextView)
                    tripCostCalculationSection.children.forEach { addTarget(it) }
                })
            }

            // 1. Shows the destination section only if there is a user location already set.
            destinationSection.isVisible = viewModel.userLocation != null

            // 2. Updates the destination edit text.
            destinationEditText.setText(
                listOf(
                    viewModel.selectedDestination?.name,
                    viewModel.selectedDestination?.addressComponents?.asList()?.find { it.types.contains("locality") }?.name
                ).distinct().filterNotNull().joinToString(", ")
            )

            // 3. Updates the distance slider minimum and maximum distances.
            minimumDistanceValueTextView.text = "${viewModel.distanceStep.km.toInt()} km"
            maximumDistanceValueTextView.text = "${getMaximumDistance()} km"

            // 4. Updates the distance slider.
            distanceSlider.apply {
                // The range starts at distanceStep, not zero, and all three values are cut to
                // whole kilometres; with a 10 km step and a 200.7 km maximum, the slider runs from
                // 10 to 200.
                valueFrom = viewModel.distanceStep.km.toInt().toFloat()
                valueTo = getMaximumDistance().toFloat()
                value = viewModel.selectedDistance.km.toInt().toFloat()
            }

            // 5. Updates the distance value text view.
            distanceValueTextView.apply {

                val offset = AppUtils.dpToPx(distanceSlider, 18)
                // Clamping keeps the fraction below between 0 and 1 even if the value is outside
                // the range.
                val thumbValue = distanceSlider.value.coerceAtLeast(distanceSlider.valueFrom).coerceAtMost(distanceSlider.valueTo)
                // With valueFrom 10, valueTo 110 and a value of 60, the fraction is (60 − 10) /
                // 100 = 0.5.
                val percentage = (thumbValue - distanceSlider.valueFrom) / (distanceSlider.valueTo - distanceSlider.valueFrom)
                // This centres the label over the thumb, with an 18 dp inset at each end; for a
                // 400 px slider, a 36 px offset, a fraction of 0.5 and a 60 px label, posX = 36 +
                // 328 × 0.5 − 30 = 170.
                val posX = offset + (distanceSlider.width - 2 * offset) * percentage - width.toFloat() / 2

                text = "${viewModel.selectedDistance.km.toInt()} km"
                translationX = posX
            }

            // 6. Shows or hides the divider.
            divider.isVisible = tripCostEstimate != null

            // 7. Updates the total value.
            totalValueTextView.text = tripCostEstimate?.let { tripCostEstimate ->
                val price = when (viewModel.userRepository.getUser().priceType) {
                    // The when covers both PriceType values, so the user's setting picks the
                    // before-tax or the after-tax total.
                    PriceType.BEFORE_TAX -> tripCostEstimate.totalPriceBeforeTaxInEuros
                    PriceType.AFTER_TAX -> tripCostEstimate.totalPriceAfterTaxInEuros
                }
                ca_2.n(price, null)
            }

            // 8. Refreshes the recycler view.
            costCalculationComponentsRecyclerView.q0()
        }
    }

    private fun handleError(error: Exception) {
        // The error only appears in the notification bar; the views keep their last values.
        showErrorNotification(binding.notificationBar, error)
    }

    ///////////////////////////////////////////////////
    //////////////// DELEGATE + MODEL /////////////////
    ///////////////////////////////////////////////////

    override fun q0(recyclerView: EasyRecyclerView, dividerItem: DividerItem): Int {
        // Every component type uses this one row layout; y0 tells the types apart.
        return R.layout.row_trip_cost_estimate_component
    }

    override fun t0(recyclerView: EasyRecyclerView, itemView: View): EasyRecyclerView.d_2 {
        // y0 casts the holder back to this type, so the two must stay in step.
        return TripCostEstimateComponentRow(itemView, stringResources)
    }

    override fun y0(recyclerView: EasyRecyclerView, viewHolder: EasyRecyclerView.d_2, dividerItem: DividerItem) {

        val row = viewHolder as TripCostEstimateComponentRow
        // The index reads from the same list whose size Z reports, so it has to stay below that
        // count.
        val priceComponent = tripCostEstimate?.priceComponents.orEmpty()[dividerItem.a]
        // The same priceType feeds the unit prices and the row amount, so they agree with each
        // other.
        val priceType = viewModel.userRepository.getUser().priceType

        val title = when (priceComponent) {
            is TripCostEstimate.PriceComponent.DistanceComponent -> row.translate("cost_calculator_distance_title")
            is TripCostEstimate.PriceComponent.PetrolComponent -> row.translate("cost_calculator_petrol_title")
            is TripCostEstimate.PriceComponent.TimeComponent -> row.translate("cost_calculator_time_title")
        }

        val timeComponent = priceComponent as? TripCostEstimate.PriceComponent.TimeComponent
        val packageDeal = timeComponent?.let {

            val packageDealThreshold = ModelMapper.hoursToDuration(24)
            // A time component gets the package-deal note only when it lasts at least 24 hours; 30
            // h shows the note, while 20 h gives null and the note is hidden.
            val showPackageDeal = (it.duration >= packageDealThreshold)

            if (showPackageDeal) row.translate("cost_calculator_package_deal") else null
        }

        // The text reads as quantity × unit price, where the unit price is the amount divided by
        // the exact kilometres; the quantity is cut to whole km, so 120.6 km shows as 120, but the
        // divisor stays 120.6.
        val amountText = when (priceComponent) {
            is TripCostEstimate.PriceComponent.DistanceComponent -> "${priceComponent.distance.km.toInt()} × ${ca_2.n(priceComponent.amountFor(priceType) / priceComponent.distance.km, null)}"
            is TripCostEstimate.PriceComponent.PetrolComponent -> "${priceComponent.distance.km.toInt()} × ${ca_2.n(priceComponent.amountFor(priceType) / priceComponent.distance.km, null)}"
            is TripCostEstimate.PriceComponent.TimeComponent -> {
                val duration = ModelMapper.decodeDuration(priceComponent.duration)
                val durationFormatter = row.durationFormatter.value
                // The duration is split into hours and minutes for time_format, so 26.5 h gives 26
                // and 30; the unit price then divides the amount by 26.5 hours.
                val durationText = duration.toComponents { hours, minutes, _, _ ->
                    durationFormatter.context.getString(R.string.time_format, hours, minutes)
                }
                "$durationText × ${ca_2.n(priceComponent.amountFor(priceType) / duration.toDouble(DurationUnit.HOURS), null)}"
            }
        }

        val price = priceComponent.amountFor(priceType)
        row.binding.apply {

            // 1. Updates the title.
            fourthText.text = title

            // 2. Updates the subtitle.
            thirdText.text = amountText
            noteTextView.text = packageDeal
            // The note is hidden whenever there is no package-deal text, so empty rows don't leave
            // a blank line.
            noteTextView.isVisible = packageDeal != null

            // 3. Updates the amount.
            firstText.text = ca_2.n(price, null)
        }
    }
}
