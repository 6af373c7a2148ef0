/*
 * Shows the cars that can be booked for the chosen interval, both as clustered markers on a Google
 * map and as rows in a bottom-sheet list, and both read the view model's sorted cars for the
 * visible map region. updateUI is the one redraw path: it refreshes the interval header, the list
 * and the cluster items, and it runs when the view is created, when the map is ready and when the
 * view model reports a value. The map arrives later through onMapReady, so every use of map and
 * clusterManager first checks that they are initialized. The filter lives in a shared view model,
 * is replaced from fragment results posted by the filter screen, and is reset when this fragment
 * is destroyed. Location updates are requested in onResume and removed in onPause, and each update
 * feeds the distance shown on every list row.
 */
package com.cyrelio.ui.booking.mapList

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.emielbon.easyrecyclerview.EasyRecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.assetpacks.v0_2
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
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
import com.cyrelio.ui.search.SelectedPlaceViewModel
import com.cyrelio.utils.ClusterManagerRenderer
import app.binding.FragmentMapListBinding
import base.IntBase
import extensions.animateConstraints
import extensions.formatDistance
import extensions.loadImage
import extensions.showDialog
import helpers.containsAny
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.extra.Interval
import ui.divider.b_2
import ui.fragment2.FragmentUtils
import util.AppUtils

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

    private val binding by FragmentBindings.viewBinding(this, FragmentMapListBinding::bind)

    // ViewModels ------------------------------------------------------------------------------------------------------

    val viewModel: MapListViewModel by viewModel { parametersOf(navArgs) }
    /**
     * Shared through Koin with the filter screen, so a filter chosen there is still here when this
     * screen's view is rebuilt.
     */
    private val filterViewModel: CarsFilterViewModel by sharedViewModel()
    /**
     * Holds a place picked on the search screen; onViewCreated reads it once and then sets it to
     * null.
     */
    private val searchViewModel: SelectedPlaceViewModel by sharedViewModel()

    // Callbacks -------------------------------------------------------------------------------------------------------

    var onCarSelected: (Car) -> Unit = { }
    /**
     * Called by the search box click listener; the host sets it, and by default it does nothing.
     */
    var onSearchPlaceSelected: () -> Unit = { }
    var onFilterCarsSelected: () -> Unit = { }

    // Map -------------------------------------------------------------------------------------------------------------

    lateinit var map: GoogleMap
    /**
     * Set in onMapReady together with map, so a check of map.isInitialized also covers this field.
     */
    lateinit var clusterManager: ClusterManager<CarClusterItem>
    /**
     * Cars passed to the cluster algorithm by the last updateUI, which rebuilds the clusters from
     * the visible cars each time. It is cleared wherever the algorithm is reset.
     */
    private val selectedCars: MutableSet<Car> = mutableSetOf()

    /**
     * Checks the coarse and fine location pair in LOCATION_PERMISSIONS.
     */
    private fun hasLocationPermissions(): Boolean = FragmentUtils.hasPermissions(this, *LOCATION_PERMISSIONS)

    // Cars ------------------------------------------------------------------------------------------------------------

    private fun sortedCars(): List<Car> = viewModel.sortedCarsInVisibleMapRegion

    /**
     * Wraps a car so the clustering library can place it at the car's own coordinates.
     */
    class CarClusterItem(val car: Car) : ClusterItem {
        /**
         * Title, snippet and z-index are null, so the item supplies none of these values.
         */
        override fun getSnippet(): String? = null

        override fun getTitle(): String? = null

        override fun getZIndex(): Float? = null

        // ClusterItem implementations

        override fun getPosition(): LatLng = car.toLatLng()
    }

    // Location services -----------------------------------------------------------------------------------------------

    private val fusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }

    /**
     * Called on the main looper that onResume passes, so the view model field is written on the UI
     * thread.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a last location sets userLocation to null, which hides the distance
            // text on the list rows.
            viewModel.userLocation = result.lastLocation?.let { ca_2.D(it) }
        }
    }

    /**
     * Every caller checks hasLocationPermissions first, which is why the lint warning is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun zoomToUserLocation(animated: Boolean) = viewLifecycleOwner.lifecycleScope.launch {
        // The await suspends inside the view's lifecycle scope, so the job is cancelled if the
        // view is destroyed first.
        val location = fusedLocationProviderClient.lastLocation.await()
        // The last known location can be null, and the map may not be ready yet; in either case
        // nothing happens.
        if (location != null && ::map.isInitialized) {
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
        get() = viewModel.selectedBookingInterval

    /**
     * Called with false from onViewCreated and onMapReady, where the constraint change should not
     * be animated.
     */
    private fun updateUI(animated: Boolean = true) {
        with(binding) {
            if (animated) {
                // The map fragment and the car list are the two targets handed to
                // animateConstraints.
                val transition = IntBase()
                transition.addTarget(mapFragment)
                transition.addTarget(carsRecyclerView)
                animateConstraints(transition)
            }

            // The header always reflects viewModel.selectedBookingInterval, not what the dialog last
            // showed.
            dayTimeHeader.startTime = selectedBookingInterval.start
            dayTimeHeader.endTime = selectedBookingInterval.end

            carsRecyclerView.q0()
            if (::map.isInitialized) {
                // The clusters are rebuilt from the cars that are visible now
                selectedCars.clear()
                // selectedCars was cleared on the line above, so this subtraction removes nothing
                // and every visible car gets a cluster item.
                val carsDisplayedOnMap = sortedCars() - selectedCars
                val items = carsDisplayedOnMap.map { CarClusterItem(it) }

                // The clustering algorithm is locked while its items change
                val algorithm = clusterManager.algorithm
                algorithm.lock()
                try {
                    algorithm.clearItems()
                    algorithm.addItems(items)
                } finally {
                    // The finally block pairs every lock() with unlock(), even when adding the
                    // items throws.
                    algorithm.unlock()
                }
                // The clusters are recomputed only after the lock is released, so cluster() sees
                // the full new item set.
                clusterManager.cluster()

                // Remembers which cars have been given to the clusters.
                selectedCars += carsDisplayedOnMap
            }
        }
    }

    /**
     * Errors from the view model appear in the screen's notification bar rather than in a dialog.
     */
    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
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
            // Every text on this screen comes from getLocalizedString keys instead of Android
            // string resources.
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
            // Without permission the button asks for it, and onRequestPermissionsResult then zooms
            // once access is granted.
            centerMapOnUserLocationButton.setOnClickListener {
                if (hasLocationPermissions()) {
                    zoomToUserLocation(true)
                } else {
                    requestPermissions(LOCATION_PERMISSIONS, PERMISSION_REQUEST_ID)
                }
            }

            // A new dialog is built each time a header section is highlighted and starts from the
            // interval currently held by the view model.
            dayTimeHeader.onHighlightedSectionChanged = { highlightedSection ->
                val dialog = DayTimeDialog(stringResources, analyticsTracker)
                dialog.onHighlightedSectionChanged(highlightedSection)
                dialog.onStartTimeSelected(selectedBookingInterval.start)
                dialog.onEndTimeSelected(selectedBookingInterval.end)
                // Keeps the chosen interval within Booking.maxDuration.
                dialog.span = Booking.maxDuration
                dialog.onCancel = {
                    binding.dayTimeHeader.highlightedSection = DayTimeHeader2.HighlightedSection.NONE
                }
                dialog.onConfirm = { selectedInterval ->
                    binding.dayTimeHeader.startTime = selectedInterval.start
                    binding.dayTimeHeader.endTime = selectedInterval.end
                    binding.dayTimeHeader.highlightedSection = DayTimeHeader2.HighlightedSection.NONE

                    viewModel.selectedBookingInterval = selectedInterval
                    viewModel.onBookingIntervalChanged()
                }

                showDialog(dialog)
            }

            // This fragment serves as both the data source and the delegate, so the overrides
            // below answer every list callback.
            carsRecyclerView.setDataSource(this@MapListFragment)
            carsRecyclerView.setDelegate(this@MapListFragment)

            BottomSheetBehavior.from(carsListBottomSheet).apply {
                // The car list starts collapsed, which leaves the map visible.
                state = BottomSheetBehavior.STATE_COLLAPSED
            }

            // updateUI and handleError are passed in as the two callbacks for the view model's
            // value, tied to this fragment.
            ViewModelObservers.observeValue(
                this@MapListFragment,
                viewModel,
                ::updateUI,
                ::handleError
            )

            // filters

            if (navArgs.shouldDisplayOnlyAvailableCars && !filterViewModel.filterApplied && filterViewModel.filter == CarsFilter()) {
                // Only available cars are forced when the navigation argument asks for it, no
                // filter has been applied yet and the filter still equals the default. For
                // example, a filter that already excludes vans is left as it is.
                filterViewModel.filter = filterViewModel.filter.copy(onlyAvailable = true)
            }
            // The view model gets the filter on each view creation, so a result applied while this
            // view was gone takes effect here.
            viewModel.carsFilter = filterViewModel.filter

            // The filter screen hands its choice back as a result on the nav host's fragment manager:
            // the shared filter takes it, and this screen shows again and applies it (above).
            val navHostFragmentManager = requireParentFragment().parentFragmentManager
            // The listener is tied to the activity's lifecycle; registering it again under the
            // same key replaces the earlier listener.
            navHostFragmentManager.setFragmentResultListener("OK_RESULT", requireActivity()) { _, result ->
                filterViewModel.filter = CarsFilter(
                    onlyDiscounted = result.getBoolean("onlyDiscounted"),
                    onlyNearRailwayStations = result.getBoolean("onlyNearRailwayStations"),
                    onlyAvailable = result.getBoolean("onlyAvailable"),
                    onlyElectric = result.getBoolean("onlyElectric"),
                    onlyBusiness = result.getBoolean("onlyBusiness"),
                    excludeCompactCars = result.getBoolean("excludeCompactCars"),
                    excludeMidsizeCars = result.getBoolean("excludeMidsizeCars"),
                    excludeVans = result.getBoolean("excludeVans")
                )
                // Marks the filter as chosen by the user, so the onlyAvailable default above no
                // longer overrides it.
                filterViewModel.filterApplied = true
                // Leaves the filter screen; this screen's view is then created again and picks up
                // the new filter.
                findNavController().popBackStack()
            }
            navHostFragmentManager.setFragmentResultListener("CANCEL_RESULT", requireActivity()) { _, _ ->
                findNavController().popBackStack()
            }

            // A map held from an earlier view means getMapAsync is not called again, and the
            // existing clusters are reset here.
            if (::map.isInitialized) {
                val algorithm = clusterManager.algorithm
                algorithm.lock()
                try {
                    algorithm.clearItems()
                } finally {
                    algorithm.unlock()
                }
                selectedCars.clear()

                val place = searchViewModel.place
                // Clearing the place makes the jump happen once, so a later rebuild of the view
                // does not move the camera back to it.
                searchViewModel.place = null
                if (place != null && place.latLng != null) {
                    // A city or district search gives zoom 10 and any other place gives zoom 15; a
                    // place with no types also gives 15.
                    val zoom = place.types
                        ?.let {
                            if (it.containsAny(
                                    *arrayOf(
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
                // The first time the view is created the map is loaded asynchronously and set up
                // in onMapReady.
                val mapFragment =
                    childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
                mapFragment.getMapAsync(this@MapListFragment)
            }
            // Runs after the filter and the clusters are set, so the first draw already uses them.
            updateUI(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared filter, so the next time this screen is opened it starts with the
        // default filter.
        filterViewModel.filter = CarsFilter()
        filterViewModel.filterApplied = false
    }

    override fun onResume() {
        super.onResume()

        // Each time the screen comes back to the foreground it is tracked again.
        analyticsTracker.track(TrackingEvent.BOOKING_SEARCH_MAP_SCREEN)

        if (hasLocationPermissions()) {
            val locationRequest = LocationRequest()
            // The interval is given in milliseconds, so updates come about every 30 seconds.
            locationRequest.priority = 100
            locationRequest.interval = 30000L
            // Updates start only when location access is already granted; a later grant is handled
            // in onRequestPermissionsResult.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the request in onResume, so no updates arrive while the screen is paused.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Grant results are not read; the permission is checked again, and the map must already
        // exist to show the user's location.
        if (requestCode == PERMISSION_REQUEST_ID && hasLocationPermissions() && ::map.isInitialized) {
            map.isMyLocationEnabled = true
            zoomToUserLocation(true)
        }
    }

    // RecyclerView implementations ------------------------------------------------------------------------------------

    override fun Z(recyclerView: EasyRecyclerView) = sortedCars().size

    /**
     * Every row uses CarViewHolder over the inflated item view.
     */
    override fun t0(
        recyclerView: EasyRecyclerView,
        itemView: View
    ): EasyRecyclerView.d_2 = CarViewHolder(itemView)

    override fun T(recyclerView: EasyRecyclerView) {
        // do nothing
    }

    override fun q0(
        recyclerView: EasyRecyclerView,
        position: b_2
    ) = R.layout.layout_car_list_item

    /**
     * The value depends only on the position: position 0 gives -2 and position 3 gives -5.
     */
    override fun e0(
        recyclerView: EasyRecyclerView,
        position: Int
    ) = -2L - position

    /**
     * The value is the hash of the car at that position, widened to a Long, so it follows the car
     * rather than its row.
     */
    override fun F(
        recyclerView: EasyRecyclerView,
        position: b_2
    ) = sortedCars()[position.a].hashCode().toLong()

    override fun l(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        position: b_2
    ) {
        // A tapped row goes through the same onCarSelected callback as a tapped map marker.
        onCarSelected(sortedCars()[position.a])
    }

    override fun y0(
        recyclerView: EasyRecyclerView,
        viewHolder: EasyRecyclerView.d_2,
        position: b_2
    ) {
        val holder = viewHolder as CarViewHolder
        // The row index comes from position.a and is looked up in the same sorted list that sets
        // the row count.
        val car = sortedCars()[position.a]

        val userLocation = viewModel.userLocation
        val distance = if (userLocation != null) {
            // The distance is shown only when a location has arrived through locationCallback.
            m8_2.j(car.distanceTo(userLocation))
        } else {
            null
        }

        with(holder.binding) {
            distanceToCarTextView.text = distance?.formatDistance(holder.itemView.context)
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the distance line takes
            // the height of its text, and a height of 0 collapses it when there is no distance.
            AppUtils.setViewHeight(distanceToCarTextView, if (distance == null) 0 else -2)

            carNameTextView.text = car.model
            addressTextView.text = car.location.address
            // The cars of the list carry no range (only a car's usage does), so its view stays empty.
            carImageView.loadImage(car.getLogoUrl())

            // Unavailable cars stay in the list but appear faded at half opacity with a disabled
            // text color.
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
            // The range view is faded together with the rest of the row, even though it shows no
            // text.
            rangeTextView.alpha = alpha
            carImageView.alpha = alpha
        }
    }

    // OnMapReadyCallback implementations ------------------------------------------------------------------------------

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // From here on map.isInitialized is true, which changes the path that later onViewCreated
        // calls take.
        map = googleMap
        // The screen has its own button for the user's location.
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        if (hasLocationPermissions()) {
            // The blue location dot is shown only when permission is already granted; otherwise it
            // is turned on after the grant.
            map.isMyLocationEnabled = true
        }

        // Created after map is assigned; the checks elsewhere look only at map, so the two must be
        // set together here.
        clusterManager = ClusterManager(requireContext(), map)

        // Swap in the car renderer; the cluster manager hands its listeners over to it
        clusterManager.renderer = ClusterManagerRenderer(
            requireContext(),
            map,
            clusterManager
        )

        // Item listener shared by the cluster manager and its renderer: a tapped car opens
        clusterManager.setOnClusterItemClickListener { item ->
            onCarSelected(item.car)
            // Returning true marks the tap as handled, so the map does not run its own default
            // marker behavior.
            true
        }

        // The camera idle listener receives this fragment, so it can reach the view model and the
        // map.
        map.setOnCameraIdleListener(MapCameraIdleListener(this))
        // Marker taps go to the cluster manager, which forwards them to the item click listener
        // above.
        map.setOnMarkerClickListener(clusterManager)

        // Puts the current cars into the clusters before the camera is first moved.
        updateUI(false)
        // Start position in order of priority: a location passed in the arguments, then the user's
        // own location, then a whole country.
        when {
            navArgs.initialLocation != null -> {
                v0_2.r(
                    map,
                    navArgs.initialLocation!!,
                    15f,
                    false
                )
            }

            hasLocationPermissions() -> {
                zoomToUserLocation(false)
            }

            else -> {
                // A logged-in user gets the country of their organization; otherwise German as the
                // app language gives Germany, and any other language gives the Netherlands.
                val countryBounds = if (viewModel.userRepository.hasAccessToken()) {
                    when (viewModel.userRepository.getUser().organization) {
                        Organization.NL -> CountryBounds.NL
                        Organization.DE -> CountryBounds.DE
                    }
                } else {
                    if (viewModel.languageManager.currentLanguage() == Language.GERMAN) {
                        CountryBounds.DE
                    } else {
                        CountryBounds.NL
                    }
                }
                // The padding is 0, so the country bounds fill the map edge to edge.
                map.moveCamera(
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
         * Request code that onRequestPermissionsResult checks for before acting.
         */
        const val PERMISSION_REQUEST_ID = 10

        /**
         * Both the coarse and the fine location permission are requested together.
         */
        val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
