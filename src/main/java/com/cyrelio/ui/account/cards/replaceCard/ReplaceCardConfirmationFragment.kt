/*
 * Shows a confirmation screen for replacing a driver's card and runs the replacement when the user
 * confirms. Confirming fetches the driver first. If an OTP is required, the flow fires doneEvent
 * to start account verification, and the replacement runs later in onActivityResult with the
 * returned code. Otherwise it replaces the card straight away with no code. A successful
 * replacement emits cardStatusEvents, which navigates back to card management. Failures are posted
 * to the view model and handled by handleError. The view model's isLoading flag is shared by every
 * path and drives the spinner and button states in updateUI.
 */
package com.cyrelio.ui.account.cards.replaceCard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import app.binding.ConfirmationBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.CardStatusEvent
import com.cyrelio.ui.verification.VerificationType
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReplaceCardConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {

    /**
     * Arguments passed to this screen through navigation; they are handed to the view model
     * factory below, so they must be present before viewModel is first read.
     */
    private val navArgs by navArgs<ReplaceCardConfirmationArgs>()

    val binding by FragmentBindings.viewBinding(this, ConfirmationBinding::bind)

    val viewModel: ReplaceCardConfirmationViewModel by viewModel {
        d_2.x(navArgs)
    }

    /**
     * Both getters read the view model on every access, so the UI always reflects its current
     * driver and loading state.
     */
    val driver: Driver? get() = viewModel.driver

    val isLoading: Boolean get() = viewModel.isLoading

    /**
     * Picks the subtitle by whether the driver has a full name. With no driver or no name, only
     * the card number is filled in; otherwise both the number and the name are.
     */
    fun updateUI() {
        binding.apply {
            val subtitle = when (driver?.fullName()) {
                null -> getLocalizedString("replace_card_confirmation_without_driver_subtitle", viewModel.card.number.toString())
                else -> getLocalizedString("replace_card_confirmation_subtitle", viewModel.card.number.toString(), driver?.fullName().toString())
            }
            confirmationMessageText.text = subtitle
            // While isLoading is true, the spinner shows and both buttons are disabled, so a
            // second tap cannot start another request during one already running.
            loadingIndicator.visibility = if (isLoading) VISIBLE else GONE
            confirmButton.isEnabled =  !isLoading
            cancelButton.isEnabled = !isLoading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout as AppBarLayout,
                title = getLocalizedString("replace_card_title"),
                navIconResId = R.drawable.ic_arrow_back_white,
                green = true,
                showTextMenu = false,
                textMenuTitle = null
            )
            confirmationTitleText.text = getLocalizedString("replace_card_confirmation_title")
            confirmationIconView.setImageResource(R.drawable.ic_plus_in_circle)
            cancelButton.text = getLocalizedString("button_cancel")
            confirmButton.text = getLocalizedString("button_confirm")


            // Cancel leaves the screen without touching the repository.
            cancelButton.setOnClickListener { findNavController().navigateUp() }
            confirmButton.setOnClickListener {
                // Loading is set before the async work starts, so the UI can reflect it at once.
                viewModel.isLoading = true
                viewModel.runAsync {
                    // If the driver fetch fails, loading is cleared and the exception is rethrown,
                    // so the block stops instead of going on without a driver.
                    val driver = try {
                        viewModel.userRepository.fetchDriver()
                    } catch (e: Exception) {
                        viewModel.isLoading = false
                        throw e
                    }
                    // When otpRequired is true, replacement is deferred: doneEvent starts
                    // verification, and onActivityResult later replaces the card with the code.
                    // Any other value replaces the card now with a null code.
                    when (driver.otpRequired) {
                        true -> {
                            viewModel.isLoading = false
                            viewModel.doneEvent.setValue(null)
                        }
                        else -> viewModel.runAsync {
                            viewModel.isLoading = true
                            try {
                                val newCard = viewModel.userRepository.replaceCard(
                                        viewModel.card,
                                        viewModel.driver,
                                        viewModel.cardType,
                                        viewModel.cardNumber,
                                        viewModel.pinCode,
                                        null
                                )
                                // On success the new card and driver go out as an event. The
                                // observer below turns that event into navigation.
                                viewModel.cardStatusEvents.setValue(CardStatusEvent(newCard, viewModel.driver))
                            } catch (e: Exception) {
                                // Failures are posted rather than thrown, so they reach
                                // handleError through the observer.
                                viewModel.postException(e)
                            }
                            // Loading is cleared after both success and failure.
                            viewModel.isLoading = false
                        }
                    }
                }
            }
        }

        // Refreshes the UI on state changes and routes view model errors to handleError
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        observeEvent(viewModel.cardStatusEvents) {
            // Returns to card management and carries the status event with the new card.
            navigateSafely(ReplaceCardConfirmationFragmentDirections.actionBackToManageCards(null, it))
        }

        observeEvent(viewModel.doneEvent) {
            // Starts account verification for the driver's organization. Its result comes back
            // through onActivityResult.
            startVerification(VerificationType.ACCOUNT, viewModel.userId, Organization.fromId(driver?.organisationId))
        }

        updateUI()
    }

    /**
     * Block-card and add-card failures get a dialog with a specific message and a retry option.
     * Every other exception is shown in the notification bar.
     */
    private fun handleError(exception: Exception) {
        when (exception) {
            is UserException.BlockCardException, UserException.AddCardException -> {
                val message = getLocalizedString("alert_replace_card_title")
                val messageBody = when (exception) {
                    is UserException.BlockCardException -> getLocalizedString("alert_replace_card_block_card_failed_subtitle")
                    is UserException.AddCardException -> getLocalizedString("alert_replace_card_add_card_failed_subtitle")
                    else -> throw IllegalStateException()
                }
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(message)
                    setMessage(messageBody)
                    setNegativeButton(getLocalizedString("button_cancel"), null)
                    // Retry repeats the confirm button's sequence exactly: fetch the driver, then
                    // either start verification or replace the card with no code.
                    setPositiveButton(getLocalizedString("alert_action_retry_title")) { _, _ ->
                        viewModel.isLoading = true
                        viewModel.runAsync {
                            val driver = try {
                                viewModel.userRepository.fetchDriver()
                            } catch (e: Exception) {
                                viewModel.isLoading = false
                                throw e
                            }
                            when (driver.otpRequired) {
                                true -> {
                                    viewModel.isLoading = false
                                    viewModel.doneEvent.setValue(null)
                                }
                                else -> viewModel.runAsync {
                                    viewModel.isLoading = true
                                    try {
                                        val newCard = viewModel.userRepository.replaceCard(
                                                viewModel.card,
                                                viewModel.driver,
                                                viewModel.cardType,
                                                viewModel.cardNumber,
                                                viewModel.pinCode,
                                                null
                                        )
                                        viewModel.cardStatusEvents.setValue(CardStatusEvent(newCard, viewModel.driver))
                                    } catch (e: Exception) {
                                        viewModel.postException(e)
                                    }
                                    viewModel.isLoading = false
                                }
                            }
                        }
                    }
                    show()
                }
            }
            else -> showErrorNotification(binding.notificationBar, exception)
        }
    }

    /**
     * Runs the replacement once verification returns a code; onVerificationResult decides whether
     * the result yields one. The same card, driver, type, number and PIN are sent as in the direct
     * path, now with the code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onVerificationResult(requestCode, data) { verificationCode ->
            viewModel.runAsync {
                viewModel.isLoading = true
                try {
                    val newCard = viewModel.userRepository.replaceCard(
                            viewModel.card,
                            viewModel.driver,
                            viewModel.cardType,
                            viewModel.cardNumber,
                            viewModel.pinCode,
                            verificationCode)
                    viewModel.cardStatusEvents.setValue(CardStatusEvent(newCard, viewModel.driver))
                } catch (e: Exception) {
                    // As in the direct path, errors are posted for handleError, and loading is
                    // cleared afterwards either way.
                    viewModel.postException(e)
                }
                viewModel.isLoading = false
            }
        }
    }
}
