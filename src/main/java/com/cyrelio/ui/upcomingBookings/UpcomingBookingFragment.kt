/*
 * Shows a paged list of upcoming bookings, with an empty state, a loading indicator and error
 * notices. The view model's paging flow is fed into a BookingAdapter within the view lifecycle
 * scope. A load-state listener added in onViewCreated switches the indicator, the background
 * colour and the list or empty layout, and onDestroyView removes it. onResume refreshes the
 * adapter, and tapping an item or the book button navigates through navigateSafely.
 */
package com.cyrelio.ui.upcomingBookings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.BookingsBinding
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.adapters.BookingAdapter
import extensions.navigateSafely
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpcomingBookingFragment :
    BaseFragment(R.layout.fragment_bookings_list) {
    private val binding by FragmentBindings.viewBinding(this, BookingsBinding::bind)
    private val viewModel: UpcomingBookingViewModel by viewModel()
    /**
     * Created once per fragment instance, so the adapter outlives each view and must not keep view
     * callbacks after onDestroyView.
     */
    private val upcomingBookingsListAdapter = BookingAdapter { item ->
        navigateSafely(
            ToUpcomingBookingCarDetailsAction(item.booking)
        )
    }

    /**
     * Holds the exact listener instance registered for the current view, so that onDestroyView can
     * remove it; it is null while no view exists.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onDestroyView() {
        // Without this removal the adapter would keep calling a lambda that touches a destroyed
        // binding and requireView().
        loadStateListener?.let { upcomingBookingsListAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list reloads from the paging source
        // each time the screen comes back.
        upcomingBookingsListAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setUpToolbar(toolbar.appBarLayout, getLocalizedString("upcoming_bookings_title"), null, R.drawable.ic_arrow_back_green, showTextMenu = false, textMenuTitle = null) {
                findNavController().popBackStack()
            }
            noBookingsText.text = getLocalizedString("upcoming_bookings_empty_state_title")
            bookCarButton.text = getLocalizedString("upcoming_bookings_empty_state_button")

            bookCarButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toCreateBookingFlow)) }

            upcomingRecyclerView.adapter = upcomingBookingsListAdapter
        }

        // The observers keep the binding that was current when they were registered
        with(binding) {
            // Called on each combined load-state change; only refresh or append loading shows the
            // indicator, while prepend loading is ignored.
            val listener: (CombinedLoadStates) -> Unit = {
                val isLoading = it.refresh is LoadState.Loading
                    || it.append is LoadState.Loading

                if (isLoading) {
                    loadingIndicator.visibility = View.VISIBLE    // loader while fetching
                } else {
                    loadingIndicator.visibility = View.GONE      // loader hidden after load
                    // Show error message if available
                    val errorState = it.append as? LoadState.Error
                        ?: it.prepend as? LoadState.Error
                        ?: it.refresh as? LoadState.Error
                    // The error is picked in the order append, prepend, refresh, so if both append
                    // and refresh failed the append message is shown; a null message falls back to
                    // the localized subtitle.
                    errorState?.let { error ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            notificationBar.showInfo(
                                getLocalizedString("alert_unknown_error_title"),
                                error.error.message
                                    ?: getLocalizedString("alert_unknown_error_subtitle"),
                            )
                        }
                    }
                    // Read only after loading has finished: a count above zero gives the green
                    // background and the list, and zero gives white and the empty layout.
                    val hasPastBookings = upcomingBookingsListAdapter.itemCount > 0
                    var color = R.color.white

                    if (hasPastBookings) {
                        color = R.color.primaryGreen
                    }
                    requireView().setBackgroundColor(requireContext().getColor(color))
                    upcomingRecyclerView.isVisible = hasPastBookings
                    noBookingsLayout.isVisible = !hasPastBookings
                }
            }
            loadStateListener = listener
            upcomingBookingsListAdapter.addLoadStateListener(listener)

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when newer PagingData arrives; the
                // empty layout stays hidden until the listener decides.
                viewModel.pagingItems.collectLatest {
                    noBookingsLayout.visibility = View.GONE
                    upcomingBookingsListAdapter.submitData(it)
                }
            }
        }
    }
}
