/*
 * Shows the end-of-booking checklist and, on continue, sends the user either to the lock-car
 * screen or to a screen about the car not being at its place. The text comes from localized keys
 * and the booking from EndBookingViewModel2. The device's last known location is fetched once when
 * the view is created, only if permission is held. It is stored in userLocation for the click
 * handler to read.
 */
package com.cyrelio.ui.driveMode.end

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.location.LocationServices
import com.cyrelio.LocationManager
import com.cyrelio.R
import app.binding.FragmentEndBookingChecklistBinding
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.viewBinding
import extensions.navigateSafely
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EndBookingChecklistFragment : BaseFragment(R.layout.fragment_end_booking_checklist) {

    private val viewModel: EndBookingViewModel2 by viewModel()

    private val locationManager by inject<LocationManager>()
    /**
     * This is filled asynchronously after onViewCreated. It stays null when permission is missing
     * or no last location exists, which the click handler treats as being at the car.
     */
    private var userLocation: Location? = null

    /**
     * This is lazy so requireActivity runs only once the fragment is attached, first here on the
     * location fetch in onViewCreated.
     */
    private val fusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    val binding by viewBinding(FragmentEndBookingChecklistBinding::bind)

    /**
     * The lint permission check is suppressed because the lastLocation call is guarded by
     * locationManager.hasLocationPermission().
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            getLocalizedString("end_booking_checklist_title"),
            null,
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.header.text = getLocalizedString("end_booking_checklist_header")
        binding.checklistItem1.text = getLocalizedString("end_booking_checklist_item_4")
        binding.checklistItem2.text = if (viewModel.booking.car.carClass == CarClass.ELECTRIC) {
            getLocalizedString("end_booking_checklist_item_1_electric")
        } else {
            getLocalizedString("end_booking_checklist_item_1")
        }
        binding.checklistItem3.text = getLocalizedString("end_booking_checklist_item_2")
        binding.checklistItem4.text = getLocalizedString("end_booking_checklist_item_3")
        binding.continueButton.text = getLocalizedString("button_continue")

        // The device's last location against where the booking started, the car's place: from 30 m
        // to 500 m away it is near, further it is far, and both ask what to do; closer, or without a
        // location, the car is locked here.
        binding.continueButton.setOnClickListener {
            val distanceType = userLocation?.let { location ->
                val startLocation = Location("startLocation").apply {
                    latitude = viewModel.booking.car.location.latitude
                    longitude = viewModel.booking.car.location.longitude
                }
                // distanceTo gives metres. For example, 500 exactly counts as near because the far
                // test is strictly greater, while 29.9 falls to NONE.
                val distance = location.distanceTo(startLocation)
                when {
                    distance > 500 -> DistanceType.FAR_LOCATION
                    distance >= 30 -> DistanceType.NEAR_LOCATION
                    else -> DistanceType.NONE
                }
            } ?: DistanceType.NONE
            if (distanceType != DistanceType.NONE) {
                // The distance category is passed as the navigation argument, so the next screen
                // can tell near from far.
                navigateSafely(ToCarNotParkedOnHisLocationDirections(distanceType))
            } else {
                navigateSafely(ActionOnlyNavDirections(R.id.toLockCarScreen))
            }
        }

        // permission is granted
        if (locationManager.hasLocationPermission()) {
            // Until this coroutine finishes, userLocation is null and a tap on continue goes
            // straight to the lock screen. The coroutine is cancelled with the fragment's
            // lifecycle.
            lifecycleScope.launch {
                val location = fusedLocationProviderClient.lastLocation.await()
                location?.let {
                    // Only latitude and longitude are copied into a fresh Location, which is all
                    // distanceTo needs here.
                    userLocation = Location("currentUserLocation")
                    userLocation?.latitude = it.latitude
                    userLocation?.longitude = it.longitude
                } ?: run {
                    userLocation = null
                }
            }
        }

    }
}
