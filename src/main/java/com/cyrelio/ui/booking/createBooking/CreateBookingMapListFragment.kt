/*
 * Hosts a MapListFragment in a child container for the booking flow and turns its callbacks into
 * navigation. On view creation it adds the child only if it is absent, builds the toolbar and then
 * assigns the child's car, search and filter callbacks. Each callback logs an analytics event
 * before navigating. The callbacks are reassigned on every view creation, so a reused child gets
 * handlers bound to the current view.
 */
package com.cyrelio.ui.booking.createBooking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.add
import androidx.fragment.app.commitNow
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.BookingMapListFragmentBinding
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.booking.mapList.MapListFragment
import com.cyrelio.ui.booking.mapList.MapListFragmentArgs
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import extensions.navigateSafely
import com.cyrelio.utils.viewBinding
import kotlin.time.toJavaDuration
import org.threeten.extra.Interval

class CreateBookingMapListFragment : BaseFragment(R.layout.booking_map_list_fragment) {
    private val args: CreateBookingMapListFragmentArgs by navArgs()
    private val binding by viewBinding(BookingMapListFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarStyle(requireActivity(), StatusBarStyle.WHITE)
        // Skipping the add when a child already exists keeps a child restored by the fragment
        // manager from being duplicated.
        if (findMapListFragment() == null) {
            // commitNow attaches the child synchronously, which the later non-null lookups in this
            // method rely on.
            childFragmentManager.commitNow {
                setReorderingAllowed(true)
                // Limit the map list to the road trip's time window, if any
                val interval = args.roadTrip?.let { Interval.of(it.deadline, it.duration.toJavaDuration()) }
                add<MapListFragment>(
                    R.id.mapListFragmentContainerView,
                    args = MapListFragmentArgs(interval, null, false).toBundle(),
                )
            }
        }

        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            getLocalizedString("map_book_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null,
            onNavClick = {
                goBack()
            },
        )

        // The child is looked up inside the callback, so the booking interval is read from its
        // view model at the moment a car is tapped.
        findMapListFragment()!!.onCarSelected = { car ->
            analyticsTracker.track(
                TrackingEvent.BOOKING_SEARCH_MAP_SELECT_CAR,
                "isAvailable" to car.isAvailable,
            )
            navigateSafely(
                ToCreateBookingCarDetails(
                    car,
                    findMapListFragment()!!.viewModel.selectedBookingInterval,
                    args.roadTrip,
                ),
            )
        }
        findMapListFragment()!!.onSearchPlaceSelected = {
            analyticsTracker.track(TrackingEvent.BOOKING_SEARCH_MAP_SEARCH)
            navigateSafely(ActionOnlyNavDirections(R.id.toSearchLocationScreen))
        }
        findMapListFragment()!!.onFilterCarsSelected = {
            analyticsTracker.track(TrackingEvent.BOOKING_SEARCH_MAP_FILTER)
            navigateSafely(ActionOnlyNavDirections(R.id.toCarsFilterScreen))
        }
    }

    /**
     * The nullable cast returns null instead of throwing when the container holds no fragment.
     */
    fun findMapListFragment() =
        childFragmentManager.findFragmentById(R.id.mapListFragmentContainerView) as MapListFragment?
}
