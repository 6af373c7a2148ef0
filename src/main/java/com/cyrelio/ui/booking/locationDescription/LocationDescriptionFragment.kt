/*
 * Shows a parked car on a Google map, with a text description of where it is parked and a route
 * line toward it. The view model is built from the car navigation argument and supplies the
 * loading state, the parking information and an encoded route. updateUI draws the text and the
 * route from that data. It runs both on first layout and once the map is ready, because either can
 * happen first. Once the map is ready and location permission is held, the last known device
 * location frames the camera around the user and the car and is passed to the view model.
 */
package com.cyrelio.ui.booking.locationDescription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.appbar.AppBarLayout
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.google.maps.android.PolyUtil
import com.cyrelio.LocationManager
import com.cyrelio.R
import com.cyrelio.databinding.FragmentLocationDescriptionBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.loadMarkerIcon
import com.cyrelio.utils.viewBinding
import extensions.applyDefaultTransition
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationDescriptionFragment : BaseFragment(R.layout.fragment_location_description), OnMapReadyCallback {

    private val binding by viewBinding(FragmentLocationDescriptionBinding::bind)

    private val args: LocationDescriptionFragmentArgs by navArgs()

    /**
     * The car from the navigation arguments is passed into the view model's construction, so the
     * arguments must be readable whenever the view model is first accessed.
     */
    private val viewModel: LocationDescriptionViewModel by viewModel {
        parametersOf(args.car)
    }

    private val locationManager: LocationManager by inject()

    /**
     * This is assigned only in onMapReady; updateUI checks isInitialized before drawing, while the
     * other methods that use it expect the map to be present already.
     */
    private lateinit var map: GoogleMap

    /**
     * Lazy, so the activity is looked up only on first use, once the fragment is attached.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("map_book_title"),
                navIconResId = R.drawable.ic_arrow_back_green,
                showTextMenu = false,
                textMenuTitle = null,
            )

            locationDescriptionHeader.text = getLocalizedString("booking_location_description_header_title")

            closeButton.setOnClickListener { findNavController().popBackStack() }

            locationButton.setOnClickListener { checkLocationPermission() }

            // Inside with(binding), this refers to the binding and not to the fragment, so the
            // touch listener receives the view binding.
            mapOverlay.setOnTouchListener(
                LocationDescriptionTouchListener(this)
            )
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Shows the text and the loading state straight away without a transition; the route is
        // skipped until the map exists.
        updateUI(false)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = false
        addMarker()
        // Redraws now that the map exists, so a route that loaded before the map arrived still
        // gets shown.
        updateUI(false)
        checkLocationPermission()
    }

    private fun addMarker() {
        map.addMarker(
            MarkerOptions().apply {
                position(args.car.toLatLng())
                icon(requireContext().loadMarkerIcon())
            }
        )
    }

    private fun checkLocationPermission() {
        if (locationManager.hasLocationPermission()) {
            getUserLocation()
        } else {
            // Request code 10 is checked again in onRequestPermissionsResult.
            requestPermissions(LocationManager.LOCATION_PERMISSIONS, 10)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getUserLocation() {
        map.isMyLocationEnabled = true
        lifecycleScope.launch {
            // The last location can be null, and then neither the camera nor the view model is
            // updated.
            val userLocation = fusedLocationClient.lastLocation.await()
            userLocation?.let {
                val userLatLng = ca_2.D(it)
                val carLatLng = args.car.toLatLng()
                val bounds = LatLngBounds.builder()
                    .include(userLatLng)
                    .include(carLatLng)
                    .build()

                // 300 is the padding in pixels kept between the two points and the edges of the
                // map.
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 300)
                map.animateCamera(cameraUpdate)

                viewModel.onUserLocationUpdated(ca_2.D(it))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 10 && locationManager.hasLocationPermission()) {
            getUserLocation()
        } else {
            // If permission was denied, or for any other request code, the camera zooms to the car
            // alone at level 15.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(args.car.toLatLng(), 15f))
        }
    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

    private fun updateUI(isSuccess: Boolean = true) {
        if (isSuccess) {
            // The initial calls pass false, so only later updates animate the change.
            applyDefaultTransition()
        }
        with(binding) {
            loadingIndicator.isVisible = viewModel.isLoading()

            // The area is used unless it is blank, then the spot. A non-blank remark follows
            // after an empty line, e.g. "Level 2\n\nNear exit". Null parts are dropped, and no
            // parkingInformation leaves the text null.
            locationDescription.text = viewModel.parkingInformation?.run {
                listOfNotNull(
                    area.takeIf { !area.isNullOrBlank() } ?: spot,
                    remark.takeIf { !remark.isNullOrBlank() }
                ).joinToString("\n\n")
            }

            val polylineString = viewModel.getFirstRoutePolyline()

            polylineString?.takeIf { ::map.isInitialized }?.let {
                // clear removes every marker and polyline, so the car marker is added back and
                // repeated updates do not pile up routes.
                map.clear()
                addMarker()
                val lineOptions = PolylineOptions().apply {
                    geodesic(true)
                    color(ContextCompat.getColor(requireContext(), R.color.uiGreen))
                    startCap(SquareCap())
                    endCap(SquareCap())
                    // The string is in the encoded polyline format, and PolyUtil.decode turns it
                    // into LatLng points.
                    addAll(PolyUtil.decode(it))
                }
                map.addPolyline(lineOptions)
            }
        }
    }
}
