/*
 * Hosts a map-and-list child screen for choosing a new location for an existing booking, seeded
 * with the booking's interval and its car's coordinates. onViewCreated adds the child once, then
 * wires its car, search and filter callbacks to analytics tracking and navigation. The child is
 * looked up by container id on each use rather than kept in a field.
 */
package com.cyrelio.ui.booking.changeBookingLocation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commitNow
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.BookingMapListFragmentBinding
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.booking.mapList.MapListFragment
import com.cyrelio.ui.booking.mapList.MapListFragmentArgs
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import extensions.navigateSafely

class ChangeBookingLocationMapListFragment : BaseFragment(R.layout.booking_map_list_fragment) {

    private val navArgsLazy by navArgs<ChangeBookingLocationMapListFragmentArgs>()

    private val binding by FragmentBindings.viewBinding(this, BookingMapListFragmentBinding::bind)

    val booking: Booking
        get() = navArgsLazy.booking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyStatusBarStyle(requireActivity(), StatusBarStyle.WHITE)
        // Skips adding when the child manager already holds one, such as after it is restored on
        // recreation, so the container never gets two stacked map lists.
        if (mapListFragment == null) {
            // commitNow runs the transaction synchronously, which the non-null assertions below
            // rely on to find the child straight away.
            childFragmentManager.commitNow {
                setReorderingAllowed(true)
                add(R.id.mapListFragmentContainerView, MapListFragment::class.java, MapListFragmentArgs(booking.interval, booking.car.toLatLng(), true).toBundle())
            }
        }

        setUpToolbar(binding.toolbar.appBarLayout, getLocalizedString("change_location_title"), null, R.drawable.ic_arrow_back_green, showTextMenu = false, textMenuTitle = null) {
            goBack()
        }

        // The callbacks are plain properties on the child, so they are set again on every view
        // creation, including after a restored child. A car selection records whether that car is
        // available before opening its details.
        mapListFragment!!.onCarSelected = { car ->
            analyticsTracker.track(TrackingEvent.BOOKING_SEARCH_MAP_SELECT_CAR, "isAvailable" to car.isAvailable)
            navigateSafely(ToChangeBookingLocationCarDetails(car, booking))
        }

        mapListFragment!!.onSearchPlaceSelected = {
            analyticsTracker.track(TrackingEvent.BOOKING_SEARCH_MAP_SEARCH)
            navigateSafely(ActionOnlyNavDirections(R.id.toSearchLocationScreen))
        }

        mapListFragment!!.onFilterCarsSelected = {
            analyticsTracker.track(TrackingEvent.BOOKING_SEARCH_MAP_FILTER)
            navigateSafely(ActionOnlyNavDirections(R.id.toCarsFilterScreen))
        }
    }

    /**
     * Null until the child has been added to the container.
     */
    val mapListFragment: MapListFragment?
        get() = childFragmentManager.findFragmentById(R.id.mapListFragmentContainerView) as MapListFragment?
}
