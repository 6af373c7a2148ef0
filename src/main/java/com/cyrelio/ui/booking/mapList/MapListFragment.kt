package com.cyrelio.ui.booking.mapList

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.camera.camera2.internal.n0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.assetpacks.v0_2
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.calendar.DayTimeDialog
import com.cyrelio.components.calendar.DayTimeHeader2
import com.cyrelio.sharedmodels.CountryBounds
import com.cyrelio.sharedmodels.Language
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.search.SearchViewModel
import com.cyrelio.utils.ClusterManagerRenderer
import com.cyrelio.utils.UiTransition
import app.binding.FragmentMapListBinding
import extensions.containsAny
import extensions.loadImage
import extensions.toDisplayString
import fragments.beginTransition
import fragments.hasPermissions
import fragments.showDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.extra.Interval
import views.setLayoutHeight

/**
 * Screen for searching available cars for booking on a map or a list
 */
class MapListFragment :
    BaseFragment(
        R.layout.fragment_map_list
    ),
    EasyRecyclerView.b_2,
    EasyRecyclerView.c_2,
    OnMapReadyCallback {
    // Properties ------------------------------------------------------------------------------------------------------

    // Arguments -------------------------------------------------------------------------------------------------------

    private val navArgs: MapListFragmentArgs by navArgs()

    // View bindings ---------------------------------------------------------------------------------------------------

    private val binding by z9_2.q(this, FragmentMapListBinding::bind)

    // ViewModels ------------------------------------------------------------------------------------------------------

    private val viewModel: MapListViewModel by viewModel { parametersOf(navArgs) }
    private val filterViewModel: CarsFilterViewModel by sharedViewModel()
    private val searchViewModel: SearchViewModel by sharedViewModel()

    // Callbacks -------------------------------------------------------------------------------------------------------

    var onCarSelected: (Car) -> Unit = { }
    /**
     * Both default to no-ops, so the search box and the filter button do nothing until the host
     * assigns these callbacks.
     */
    var onSearchPlaceSelected: () -> Unit = { }
    var onFilterCarsSelected: () -> Unit = { }

    // Map -------------------------------------------------------------------------------------------------------------

    private lateinit var map: GoogleMap
    private lateinit var clusterManager: k8.c_2<CarClusterItem>
    /**
     * Cars already passed to the cluster algorithm. updateUI adds only cars missing from this set.
     * It is cleared wherever the algorithm is reset.
     */
    private val selectedCars: MutableSet<Car> = mutableSetOf()

    private fun hasLocationPermissions(): Boolean = hasPermissions(*LOCATION_PERMISSIONS)

    // Cars ------------------------------------------------------------------------------------------------------------

    private fun sortedCars(): List<Car> = viewModel.sortedCarsInVisibleMapRegion

    class CarClusterItem(val car: Car) : k8.b_2 {
        override fun a() {}

        override fun getTitle() {}

        // ClusterItem implementations

        override fun getPosition(): LatLng = car.position
    }

    // Location services -----------------------------------------------------------------------------------------------

    private val fusedLocationProviderClient by lazy { w4.a_2(requireActivity()) }

    /**
     * Only stores the location in viewModel. Rows show the new distance the next time they are
     * bound.
     */
    private val locationCallback = object : w4.f_2() {
        override fun onLocationResult(result: LocationResult) {
            viewModel.userLocation = ca_2.D(result.lastLocation)
        }
    }

    /**
     * Every caller checks hasLocationPermissions before calling this.
     */
    @SuppressLint("MissingPermission")
    private fun zoomToUserLocation(animated: Boolean) = viewLifecycleOwner.lifecycleScope.launch {
        // The result can be null, and then the camera stays where it is. The coroutine is tied to
        // the view lifecycle, so it is cancelled when the view is destroyed.
        val location = fusedLocationProviderClient.d().await()
        if (location != null) {
            v0_2.r(
                map,
                ca_2.D(location),
                15f,
                animated
            )
        }
    }

    // Booking ---------------------------------------------------------------------------------------------------------

    private val selectedBookingInterval: Interval
        get() = viewModel.bookingInterval

    private fun updateUI(animated: Boolean = true) {
        with(binding) {
            if (animated) {
                val transition = UiTransition()
                transition.p(mapFragment)
                transition.p(carsRecyclerView)
                beginTransition(transition)
            }

            // The header always reflects viewModel.bookingInterval, not what the dialog last
            // showed.
            dayTimeHeader.setStartTime(selectedBookingInterval.start)
            dayTimeHeader.setEndTime(selectedBookingInterval.end)

            carsRecyclerView.q0()
            // updateUI can run before the map is ready. In that case only the header and the list
            // refresh, and onMapReady calls updateUI again.
            if (::map.isInitialized) {
                // Only cars that are not on the map yet are added to the clusters
                val carsDisplayedOnMap = sortedCars() - selectedCars
                val items = carsDisplayedOnMap.map { CarClusterItem(it) }

                // The clustering algorithm is locked while its items change
                val algorithm = clusterManager.d
                algorithm.A()
                try {
                    algorithm.c(items)
                } finally {
                    // The finally block pairs every A() with C(), even when adding the items
                    // throws.
                    algorithm.C()
                }
                clusterManager.c()

                // Remembers which cars have been given to the clusters, so the next updateUI call
                // adds only cars that are new since this one.
                selectedCars += carsDisplayedOnMap
            }
        }
    }

    private fun handleError(exception: Exception) {
        showError(binding.notificationBar, exception)
    }

    // Fragment implementations ----------------------------------------------------------------------------------------

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        with(binding) {
            searchBox.text = getLocalizedString("location_search_placeholder")
            filtersButton.text =
                getLocalizedString("map_filters_button")

            dayTimeHeader.setLabels(
                getLocalizedString("date_today"),
                getLocalizedString("date_tomorrow"),
                getLocalizedString("date_from"),
                getLocalizedString("date_until")
            )

            searchBox.setOnClickListener {
                onSearchPlaceSelected()
            }
            filtersButton.setOnClickListener {
                onFilterCarsSelected()
            }
            centerMapOnUserLocationButton.setOnClickListener {
                if (hasLocationPermissions()) {
                    zoomToUserLocation(true)
                } else {
                    requestPermissions(LOCATION_PERMISSIONS, PERMISSION_REQUEST_ID)
                }
            }

            dayTimeHeader.setOnHighlightedSectionChanged { highlightedSection ->
                val dialog = DayTimeDialog(localizer, analytics)
                dialog.setHighlightedSection(highlightedSection)
                dialog.setStartTime(selectedBookingInterval.start)
                dialog.setEndTime(selectedBookingInterval.end)
                // Keeps the chosen interval within Booking.DURATION_LIMIT.
                dialog.setDurationLimit(Booking.DURATION_LIMIT)
                dialog.onDismiss = {
                    binding.dayTimeHeader.setHighlightedSection(DayTimeHeader2.HighlightedSection.NONE)
                }
                // The header is updated straight from the dialog's interval before viewModel
                // stores it.
                dialog.onIntervalSelected = { selectedInterval ->
                    binding.dayTimeHeader.setStartTime(selectedInterval.start)
                    binding.dayTimeHeader.setEndTime(selectedInterval.end)
                    binding.dayTimeHeader.setHighlightedSection(DayTimeHeader2.HighlightedSection.NONE)

                    viewModel.bookingInterval = selectedInterval
                    viewModel.onBookingIntervalChanged()
                }

                showDialog(dialog)
            }

            carsRecyclerView.setDataSource(this@MapListFragment)
            carsRecyclerView.setDelegate(this@MapListFragment)

            BottomSheetBehavior.from(carsListBottomSheet).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }

            ha_2.v(
                this@MapListFragment,
                viewModel,
                ::updateUI,
                ::handleError
            )

            // filters

            if (navArgs.applyPresetFilter && !filterViewModel.isFilterModified && !filterViewModel.carsFilter.isCustomized) {
                filterViewModel.carsFilter = filterViewModel.carsFilter.copy(preset = true)
            }
            viewModel.carsFilter = filterViewModel.carsFilter

            // map is only assigned in onMapReady. On the first view creation the map is requested;
            // when the view is created again, the existing map and clusters are reset and reused.
            if (::map.isInitialized) {
                val algorithm = clusterManager.d
                algorithm.A()
                try {
                    algorithm.o()
                } finally {
                    algorithm.C()
                }
                // Cleared together with the algorithm, so the next updateUI adds every visible car
                // to the clusters again.
                selectedCars.clear()

                val place = searchViewModel.selectedPlace
                // The chosen place is used once. Clearing it stops the camera from jumping back to
                // it the next time this view is created.
                searchViewModel.selectedPlace = null
                if (place != null && place.latLng != null) {
                    // Localities and sublocalities are shown at zoom 10, a wider view. Other
                    // places, and places without types, use zoom 15.
                    val zoom = place.types
                        ?.let {
                            if (it.containsAny(
                                    arrayOf(
                                        Place.Type.LOCALITY,
                                        Place.Type.SUBLOCALITY
                                    )
                                )
                            ) {
                                10f
                            } else {
                                15f
                            }
                        }
                        ?: 15f
                    v0_2.r(
                        map,
                        place.latLng!!,
                        zoom,
                        true
                    )
                }
            } else {
                val mapFragment =
                    childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
                mapFragment.getMapAsync(this@MapListFragment)
            }
            // Runs without animation, because the views are still being set up.
            updateUI(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The filter ViewModel is shared beyond this fragment, so it is reset here. The next
        // MapListFragment then starts without the old filter.
        filterViewModel.carsFilter = CarsFilter()
        filterViewModel.isFilterModified = false
    }

    override fun onResume() {
        super.onResume()

        analytics.track(TrackingEvent.BOOKING_SEARCH_MAP_SCREEN)

        // The permission is checked again on every resume, so a permission granted later only
        // takes effect from the next resume.
        if (hasLocationPermissions()) {
            val locationRequest = LocationRequest()
            locationRequest.X0(100)
            locationRequest.W0(30000L)
            fusedLocationProviderClient.f(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Undoes the registration made in onResume with the same locationCallback instance.
        fusedLocationProviderClient.e(locationCallback)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Relies on the current permission state rather than on grantResults.
        if (requestCode == PERMISSION_REQUEST_ID && hasLocationPermissions()) {
            map.g()
            zoomToUserLocation(true)
        }
    }

    // RecyclerView implementations ------------------------------------------------------------------------------------

    override fun Z(recyclerView: EasyRecyclerView) = sortedCars().size

    override fun t0(
        recyclerView: EasyRecyclerView,
        itemView: View
    ): EasyRecyclerView.d_2 = CarViewHolder(itemView)

    override fun T(recyclerView: EasyRecyclerView) {
        // do nothing
    }

    override fun q0(
        recyclerView: EasyRecyclerView,
        position: f3.b_2
    ) = R.layout.layout_car_list_item

    /**
     * These ids are -2 - position. For example, position 0 gives -2 and position 3 gives -5, so no
     * two positions share an id.
     */
    override fun e0(
        recyclerView: EasyRecyclerView,
        position: Int
    ) = -2L - position

    /**
     * The row id comes from the car's hashCode, so it stays the same for as long as the car's
     * equality fields do.
     */
    override fun F(
        recyclerView: EasyRecyclerView,
        position: f3.b_2
    ) = sortedCars()[position.a].hashCode().toLong()

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        position: f3.b_2
    ) {
        onCarSelected(sortedCars()[position.a])
    }

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        position: f3.b_2
    ) {
        val holder = viewHolder as CarViewHolder
        val car = sortedCars()[position.a]

        val userLocation = viewModel.userLocation
        val distance = if (userLocation != null) {
            m8_2.j(car.distanceTo(userLocation))
        } else {
            null
        }

        with(holder.binding) {
            distanceToCarTextView.text = distance?.toDisplayString(holder.itemView.context)
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT. A height of 0 removes the
            // row's space when no distance can be shown.
            distanceToCarTextView.setLayoutHeight(if (distance == null) 0 else -2)

            carNameTextView.text = car.model.name
            addressTextView.text = car.address
            rangeTextView.text = car.range
            carImageView.loadImage(car.imageUrl)

            // Unavailable cars stay in the list and can still be selected. They are only dimmed to
            // half opacity and drawn in the disabled text colour.
            val alpha = if (car.isAvailable) {
                1f
            } else {
                0.5f
            }
            carNameTextView.setTextColor(
                holder.itemView.context.getColor(if (car.isAvailable) R.color.primaryGreen else R.color.disabled_text)
            )
            distanceToCarTextView.alpha = alpha
            carNameTextView.alpha = alpha
            addressTextView.alpha = alpha
            rangeTextView.alpha = alpha
            carImageView.alpha = alpha
        }
    }

    // OnMapReadyCallback implementations ------------------------------------------------------------------------------

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.d().a()

        if (hasLocationPermissions()) {
            map.g()
        }

        clusterManager = k8.c_2(requireContext(), map)
        clusterManager.e.g()

        // Swap in the car renderer and hand the cluster listeners over to it
        val renderer: m8.b_2<CarClusterItem> = ClusterManagerRenderer(
            requireContext(),
            map,
            clusterManager
        )
        clusterManager.e.h()
        clusterManager.e.a(null)
        clusterManager.c.a()
        clusterManager.b.a()
        clusterManager.e.j()
        clusterManager.e = renderer
        renderer.d()
        clusterManager.e.h()
        clusterManager.e.b()
        clusterManager.e.i()
        clusterManager.e.a(clusterManager.j)
        clusterManager.e.e()
        clusterManager.e.c()
        clusterManager.c()

        // Item listener shared by the cluster manager and its renderer
        val itemListener = n0_2(this, 5)
        clusterManager.j = itemListener
        clusterManager.e.a(itemListener)

        map.h(MapEventListener(this))
        map.k(clusterManager)

        updateUI(false)
        // Camera priority: a location passed in the arguments, then the user's own location, then
        // the bounds of a country.
        when {
            navArgs.location != null -> {
                v0_2.r(
                    map,
                    navArgs.location!!,
                    15f,
                    false
                )
            }

            hasLocationPermissions() -> {
                zoomToUserLocation(false)
            }

            else -> {
                // A logged-in user gets their organization's country. Otherwise a German app
                // language picks DE, and every other language falls back to NL.
                val countryBounds = if (viewModel.userRepository.isLoggedIn()) {
                    when (viewModel.userRepository.currentUser().organization) {
                        Organization.NL -> CountryBounds.NL
                        Organization.DE -> CountryBounds.DE
                    }
                } else {
                    if (viewModel.languageRepository.currentLanguage() == Language.GERMAN) {
                        CountryBounds.DE
                    } else {
                        CountryBounds.NL
                    }
                }
                map.e(
                    CameraUpdateFactory.newLatLngBounds(
                        countryBounds.bounds,
                        0
                    )
                )
            }
        }
    }

    // Static properties -----------------------------------------------------------------------------------------------

    private companion object {
        /**
         * Must match the check in onRequestPermissionsResult, or the result of the request is
         * ignored.
         */
        const val PERMISSION_REQUEST_ID = 10

        val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
