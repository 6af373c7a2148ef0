/*
 * Shows a map with the car's marker and, once location permission is granted, frames the user's
 * last known position together with the car and draws the route the view model supplies. The map
 * arrives asynchronously via getMapAsync in onViewCreated. onMapReady then places the marker and
 * starts the permission check, whose outcome either fetches the last location or zooms onto the
 * car. Each fetched location goes to the view model, and its observed changes call updateUI.
 * updateUI redraws the first route's polyline only once the map exists, because observation starts
 * before the map is ready.
 */
package com.cyrelio.ui.booking.locationDescription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.google.android.material.appbar.AppBarLayout
import com.google.maps.android.PolyUtil
import com.cyrelio.LocationManager
import com.cyrelio.R
import app.binding.FragmentCarNotParkedLocationDescriptionBinding
import com.cyrelio.ui.BaseFragment
import com.instabug.library.logging.d_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.cyrelio.utils.loadMarkerIcon
import extensions.applyDefaultTransition

class CarNotParkedLocationDescriptionFragment : BaseFragment(R.layout.fragment_car_not_parked_location_description), OnMapReadyCallback {

    private val binding: FragmentCarNotParkedLocationDescriptionBinding by FragmentBindings.viewBinding(this, FragmentCarNotParkedLocationDescriptionBinding::bind)
    private val navArgs by navArgs<CarNotParkedLocationDescriptionFragmentArgs>()
    /**
     * The view model's parameters are built from the car navigation argument through d_2.x.
     */
    private val viewModel: LocationDescriptionViewModel by viewModel { d_2.x(navArgs.car) }
    /**
     * Assigned only in onMapReady; reading it earlier throws, which is why updateUI checks
     * ::map.isInitialized before drawing.
     */
    private lateinit var map: GoogleMap
    private val locationManager: LocationManager by inject()
    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached.
     */
    private val fusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isZoomControlsEnabled = false
        addCarMarker()
        // Redraws without a transition so that a route loaded before the map was ready is drawn
        // now.
        updateUI(false)

        checkLocationPermission()
    }

    private fun addCarMarker() {
        map.addMarker(MarkerOptions().apply {
            position(navArgs.car.toLatLng())
            icon(requireContext().loadMarkerIcon())
        })
    }

    private fun checkLocationPermission() {
        if (locationManager.hasLocationPermission()) {
            getUserLocation()
        } else {
            // Request code 10 must match the check in onRequestPermissionsResult, or the result
            // falls through to the car-only camera.
            requestPermissions(LocationManager.LOCATION_PERMISSIONS, 10)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Re-checks the permission instead of reading grantResults. On denial, or for any other
        // request code, the camera centres on the car at zoom 15.
        if (requestCode == 10 && locationManager.hasLocationPermission()) {
            getUserLocation()
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(navArgs.car.toLatLng(), 15f))
        }
    }

    /**
     * The suppression relies on getUserLocation being reached only after hasLocationPermission
     * returned true.
     */
    @SuppressLint("MissingPermission")
    private fun getUserLocation() {
        map.isMyLocationEnabled = true
        lifecycleScope.launch {
            // lastLocation can be null when no fix is cached; the coroutine then ends and the
            // camera stays where it was.
            val location = fusedLocationProviderClient.lastLocation.await() ?: return@launch
            // Fit both the user's position and the car into view
            val latLngBounds = LatLngBounds.Builder()
                .include(ca_2.D(location))
                .include(navArgs.car.toLatLng())
                .build()
            // Uses 300 pixels of padding around the bounds, so both the user and the car stay
            // clear of the map edges.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 300)
            map.animateCamera(cameraUpdate)
            viewModel.onUserLocationUpdated(ca_2.D(location))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val supportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(this)

        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            title = getLocalizedString("far_location_show_designated_parking_location_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null,
        )

        binding.driveModeButton.text = getLocalizedString("far_location_drive_mode_button")
        binding.closeButton.setOnClickListener {
            it.findNavController().popBackStack()
        }
        binding.driveModeButton.setOnClickListener {
            Navigation.findNavController(it).navigate(
                CarNotParkedLocationDescriptionFragmentDirections
                    .actionCarNotParkedLocationDescriptionFragmentToDriveFragment())
        }
        binding.locationButton.setOnClickListener {
            checkLocationPermission()
        }

        // Registers updateUI and handleError as callbacks. The following updateUI(false) renders
        // the current state at once, without a transition.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        updateUI(false)
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    private fun updateUI(animate: Boolean = true) {
        if (animate) {
            applyDefaultTransition()
        }
        binding.loadingIndicator.isVisible = viewModel.isLoading()
        // Only the loading indicator is updated unless a polyline exists and the map is
        // initialized.
        viewModel.getFirstRoutePolyline()?.takeIf { ::map.isInitialized }?.let { polyline ->
            map.clear()
            addCarMarker()
            val polylineOptions = PolylineOptions()
                .geodesic(true)
                .color(ContextCompat.getColor(requireContext(), R.color.uiGreen))
                .startCap(SquareCap())
                .endCap(SquareCap())
            // Decodes the encoded polyline string into LatLng points, appended in order.
            PolyUtil.decode(polyline).forEach { polylineOptions.add(it) }
            map.addPolyline(polylineOptions)
        }
    }

}
