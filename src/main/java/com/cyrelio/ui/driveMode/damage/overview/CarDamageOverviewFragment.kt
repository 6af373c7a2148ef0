/*
 * Shows the selected booking's car images with a marker on each existing damage, and lets the user
 * go on to report new damage or move to the key screen. onViewCreated builds one marker overlay
 * per image type the car has an image for, loads each image in a coroutine, adds the overlays to
 * the container and wires the two buttons. updateUI then puts markers on those overlays, once
 * without animation at creation and again through the view model observer. Overlays, image URIs
 * and image types are matched by index, so each call to getAvailableImageTypes must give the same
 * list.
 */
package com.cyrelio.ui.driveMode.damage.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentCarDamageOverviewBinding
import com.cyrelio.sharedmodels.booking.UvCoordinate
import com.cyrelio.sharedmodels.dashboard.CarImage
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DefaultIntBase
import extensions.navigateSafely
import extensions.showDialog
import ui.fragment2.FragmentUtils
import kotlinx.coroutines.launch
import ui.markers.MarkerOverlayLayout
import ui.markers.MarkerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.AppUtils

class CarDamageOverviewFragment : BaseFragment(R.layout.fragment_car_damage_overview) {
    private val viewModel: CarDamageOverviewViewModel by viewModel()

    private val binding by FragmentBindings.viewBinding(this, FragmentCarDamageOverviewBinding::bind)

    /**
     * Assigned in onViewCreated, one overlay per available image type in the same order, so
     * updateUI must not run before then.
     */
    private lateinit var carDamageViews: ArrayList<MarkerOverlayLayout>

    /**
     * Keeps the fixed order left, front, right, back, top and drops types without an image, e.g. a
     * car with only front and back images gives [FRONT, BACK], so overlay 0 is the front view.
     */
    private fun getAvailableImageTypes() = listOf(
        CarImage.Type.LEFT,
        CarImage.Type.FRONT,
        CarImage.Type.RIGHT,
        CarImage.Type.BACK,
        CarImage.Type.TOP
    ).filter { type -> viewModel.bookingRepository.getSelectedBooking().car.findImage(type) != null }

    /**
     * toggleView false skips the transition on the car image row; the first call from
     * onViewCreated uses it.
     */
    private fun updateUI(toggleView: Boolean = true) {
        val binding = binding

        // Animate the car image row only when requested
        if (toggleView) {
            val transition = DefaultIntBase()
            transition.addTarget(binding.carImagesScrollView)
            FragmentUtils.beginTransition(this, transition)
        }

        getAvailableImageTypes().forEachIndexed { index, carImageType ->
            val relativePositionedCarImageLayout = carDamageViews.get(index)
            // distinctBy keeps only the first damage of each area, so two damages on one area give
            // one marker whose dialog shows the first. Each marker sits at its bounding box
            // centre: u values 0.2, 0.4, 0.3 give (0.2 + 0.4) / 2 = 0.3. minOf and maxOf throw on
            // an area with no boundary coordinates.
            val sortedCarAreas =
                viewModel.carDamages.filter {
                    it.area.carImageType == carImageType
                }.distinctBy { carDamage ->
                    carDamage.area
                }.map { carDamage ->
                    // Marker sits at the centre of the damage area's bounding box
                    MarkerView(
                        UvCoordinate(
                            (carDamage.area.boundaryUvCoordinates.minOf { it.uValue } + carDamage.area.boundaryUvCoordinates.maxOf { it.uValue }) / 2,
                            (carDamage.area.boundaryUvCoordinates.minOf { it.vValue } + carDamage.area.boundaryUvCoordinates.maxOf { it.vValue }) / 2
                        ),
                        R.drawable.ic_existing_car_damage_marker,
                        requireContext()
                    ).apply {
                        // Each marker's dialog gets the damage it was built from.
                        setOnClickListener { showDialog(ExistingCarDamageDialogFragment(carDamage)) }
                    }
                }
            relativePositionedCarImageLayout.markerViews = sortedCarAreas
        }
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion holds because getAvailableImageTypes keeps only types whose image
        // findImage returns, and the URIs line up by index with the overlays built next.
        val carImageUris = getAvailableImageTypes().map { carImageType ->
            viewModel.bookingRepository.getSelectedBooking().car.findImage(carImageType)!!.url
        }

        carDamageViews =
            ArrayList(getAvailableImageTypes().map {
                MarkerOverlayLayout(requireContext())
            })

        // Runs in the view's lifecycle scope, so image loading is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            carDamageViews.mapIndexed { index, carDamageLayoutView ->
                carDamageLayoutView.loadImage(carImageUris[index])
            }
        }

        val binding = binding
        val carDamageAppBar = binding.toolbar.appBarLayout
        setUpToolbar(
            carDamageAppBar,
            getLocalizedString("car_damage_title"),
            null,
            R.drawable.ic_arrow_back_white,
            true,
            false,
            null
        )

        binding.titleTextView.text =
            getLocalizedString("car_damage_existing_damage_header_title")
        binding.subtitleTextView.text =
            getLocalizedString("car_damage_existing_damage_header_subtitle")
        binding.reportNewDamageButton.text =
            getLocalizedString("car_damage_new_damage_button")
        binding.noNewDamageButton.text =
            getLocalizedString("car_damage_no_new_damage_button")

        AppUtils.addViews(
            binding.carImagesContainer,
            carDamageViews,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.reportNewDamageButton.setOnClickListener {
            navigateSafely(ActionOnlyNavDirections(R.id.toReportNewDamage))
        }
        binding.noNewDamageButton.setOnClickListener {
            navigateSafely(ActionOnlyNavDirections(R.id.toTakeKeyScreen))
        }

        // Errors from the view model are shown in the notification bar through handleError.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        // Draws the markers for the damages already held, without animating the image row.
        updateUI(false)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen counts again.
        analyticsTracker.track(TrackingEvent.RIDE_REPORT_DAMAGE_SCREEN)
    }
}
