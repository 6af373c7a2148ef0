/*
 * Shows a paged list of past bookings with a loading indicator, an error notification and an empty
 * state. Each PagingData emitted by the view model's pagingData flow is submitted to
 * BookingAdapter inside the view lifecycle scope. The adapter's load-state listener then decides
 * which of the indicator, list and empty layout is visible. The listener is kept in a field so
 * onDestroyView can unregister it. Tapping a booking opens its details, and the toolbar icon and
 * empty-state button both navigate up.
 */
package com.cyrelio.ui.pastBookings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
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

/**
 * Displays the user's past bookings.
 */
class PastBookingFragment : BaseFragment(R.layout.fragment_bookings_list) {

    private val binding by FragmentBindings.viewBinding(this, BookingsBinding::bind)
    private val viewModel: PastBookingViewModel by viewModel()

    /**
     * The adapter is a field created with the fragment, not with its view, so it outlives each
     * view and must not keep listeners that capture an old binding.
     */
    private val adapter = BookingAdapter { carBooking ->
        navigateSafely(ToPastBookingCarDetails(carBooking.booking))
    }

    /**
     * Holds the exact lambda passed to addLoadStateListener, because removeLoadStateListener needs
     * that same instance.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        val todayString = getLocalizedString("date_today")
        val tomorrowString = getLocalizedString("date_tomorrow")

        setUpToolbar(
            binding.toolbar.appBarLayout,
            getLocalizedString("past_bookings_title"),
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null,
            onNavClick = { findNavController().navigateUp() }
        )

        binding.noBookingsText.text = getLocalizedString("past_bookings_empty_state_title")
        binding.bookCarButton.text = getLocalizedString("past_bookings_empty_state_button")
        binding.bookCarButton.setOnClickListener { findNavController().navigateUp() }

        binding.upcomingRecyclerView.adapter = adapter

        with(binding) {
            val listener: (CombinedLoadStates) -> Unit = { loadStates ->
                if (loadStates.refresh is LoadState.Loading || loadStates.append is LoadState.Loading) {
                    loadingIndicator.visibility = View.VISIBLE
                } else {
                    loadingIndicator.visibility = View.GONE

                    // Errors are checked in the order append, prepend, refresh, so only one
                    // message is shown. For example, if append and refresh both failed, the append
                    // error's message is used.
                    val errorState = loadStates.append as? LoadState.Error ?: loadStates.prepend as? LoadState.Error
                    ?: loadStates.refresh as? LoadState.Error
                    errorState?.let {
                        viewLifecycleOwner.lifecycleScope.launch {
                            notificationBar.showInfo(
                                getLocalizedString("alert_unknown_error_title"),
                                it.error.message ?: getLocalizedString("alert_unknown_error_subtitle"),
                            )
                        }
                    }

                    // The item count is read only once loading has stopped, so an empty result
                    // shows the empty layout rather than a blank list.
                    val hasUpcomingBookings = adapter.itemCount > 0

                    upcomingRecyclerView.visibility = if (hasUpcomingBookings) View.VISIBLE else View.GONE
                    noBookingsLayout.visibility = if (hasUpcomingBookings) View.GONE else View.VISIBLE
                }
            }
            loadStateListener = listener
            adapter.addLoadStateListener(listener)

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.pagingData.collectLatest { pagingData ->
                    noBookingsLayout.visibility = View.GONE
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView(), while this fragment still holds
        // its reference.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }
}
