/*
 * Shows a confirmation screen for shortening a booking: fixed localized texts and the booked car's
 * image fill the layout, and the confirm button hands off to the view model. View-model updates
 * and errors come back through updateUI and handleError, and a success signal pops this screen off
 * the back stack. updateUI alone derives the loading indicator, button state and notification bar
 * from isLoading and the error field.
 */
package com.cyrelio.ui.driveMode.end

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import app.binding.ConfirmationBinding
import com.cyrelio.ui.BaseFragment
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.cyrelio.utils.viewBinding
import extensions.loadImage
import extensions.observe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EndBookingShortenFragment : BaseFragment(R.layout.fragment_confirmation) {
    private val binding by viewBinding(ConfirmationBinding::bind)

    private val viewModel: EndExtendBookingViewModel by viewModel()
    /**
     * Error shown in the notification bar, where null hides the bar; only handleError sets or
     * clears it.
     */
    private var error: Exception? = null
    private val isLoading: Boolean
        get() = viewModel.isLoading

    private fun updateUI() {
        binding.apply {
            loadingIndicator.isVisible = isLoading

            // While isLoading is true, taps cannot call onConfirmSelected again.
            confirmButton.isEnabled = !isLoading

            error?.let {
                notificationBar.showError(getErrorTitle(it), getErrorSubtitle(it))
            } ?: run {
                notificationBar.hide()
            }
        }
    }

    private fun handleError(error: Exception) {
        // The coroutine runs in the view lifecycle scope, so a pending delay is cancelled with the
        // view; a newer error starts its own coroutine and gets a full display duration.
        viewLifecycleOwner.lifecycleScope.launch {
            this@EndBookingShortenFragment.error = error
            updateUI()
            delay(NotificationBar.DURATION)
            // Clear the error only if no newer error replaced it meanwhile
            if (this@EndBookingShortenFragment.error == error) {
                this@EndBookingShortenFragment.error = null
                updateUI()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            navIconResId = R.drawable.ic_arrow_back_white,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.apply {
            carImageView.isVisible = true
            cancelButton.isVisible = false
            confirmationTitleText.text = localizedString("end_booking_shorten_title")
            confirmationMessageText.text = localizedString("end_booking_shorten_subtitle")
            confirmButton.text = localizedString("button_confirm")
            confirmationIconView.setImageResource(R.drawable.ic_check_in_circle)
        }

        // Throws if the view model holds no booking, so one must be loaded before this view is
        // created.
        val booking = viewModel.booking.value!!
        binding.carImageView.loadImage(booking.car.logoUrl)

        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmSelected()
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        observe(viewModel.success) { findNavController().popBackStack() }

        updateUI()
    }
}
