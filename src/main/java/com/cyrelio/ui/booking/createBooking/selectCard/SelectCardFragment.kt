/*
 * Lets the user pick one card from the list that came with the hosting activity's intent, then
 * returns that card's number to the caller. The selection is stored on the view model, and the
 * adapter reads and writes it through the selectedCard property. updateUI refreshes the rows and
 * enables the button only once a card is chosen. It runs at view creation and from the first
 * observer callback.
 */
package com.cyrelio.ui.booking.createBooking.selectCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentSelectCardBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import com.instabug.library.logging.d_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCardFragment : BaseFragment(R.layout.fragment_select_card) {
    private val binding: FragmentSelectCardBinding by FragmentBindings.viewBinding(this) {
        FragmentSelectCardBinding.bind(it)
    }

    // The cards to choose from are passed in by the hosting activity
    private val viewModel: SelectCardViewModel by viewModel {
        d_2.x(requireActivity().intent.getParcelableArrayListExtra<SimpleCard>("cards"))
    }

    private fun updateUI() {
        adapter.submitList(viewModel.cards)
        // The button is the only way to return a result, so disabling it while nothing is selected
        // keeps the unguarded read in the click handler from meeting null.
        binding.createBookingButton.isEnabled = selectedCard != null
    }

    /**
     * These lambdas reach the view model only when rows are bound or tapped, after the fragment
     * exists, so creating the adapter at construction is fine.
     */
    private val adapter = SelectCardListAdapter(
        { selectedCard = it },
        { it == selectedCard },
    )

    private var selectedCard: SimpleCard?
        get() = viewModel.selectedCard
        set(value: SimpleCard?) {
            viewModel.selectedCard = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerTextView.text = getLocalizedString("create_booking_select_card_header_title")
        binding.cardsRecyclerView.adapter = adapter
        binding.createBookingButton.text = getLocalizedString("create_booking_select_card_button")
        binding.createBookingButton.setOnClickListener {
            // Non-null because updateUI keeps this button disabled until a card is chosen.
            val card = selectedCard!!
            val resultIntent = Intent()

            // Only the card number goes back, under "selected_card_key", with RESULT_OK; the
            // activity then closes with its slide-out.
            resultIntent.putExtra("selected_card_key", card.cardNumber)
            requireActivity().run {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        applyStatusBarStyle(requireActivity(), StatusBarStyle.WHITE)

        ViewModelObservers.observeValue(
            this,
            viewModel,
            {
                updateUI()
            },
            {
                showErrorNotification(binding.notificationBar, it)
            }
        )
        updateUI()
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.track(TrackingEvent.BOOKING_SELECT_CARD_SCREEN)
    }
}
