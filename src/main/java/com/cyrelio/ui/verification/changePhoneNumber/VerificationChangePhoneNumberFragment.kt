/*
 * Shows a screen where the user asks to change their phone number: the button calls the view
 * model's request, and the fragment mirrors its loading state and results. Success and errors both
 * show a message in the notification bar, set notificationShown, and start a coroutine that clears
 * it after NotificationBar.DURATION. A new message cancels the previous timer, so an older timer
 * cannot hide a newer message early. Every visibility change goes through updateUI, which reads
 * isLoading from the view model and notificationShown from this fragment.
 */
package com.cyrelio.ui.verification.changePhoneNumber

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.components.NotificationBar
import app.binding.FragmentVerificationChangePhoneNumberBinding
import com.cyrelio.repository.user.UserException
import com.cyrelio.ui.BaseFragment
import ui.fragment2.FragmentUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationChangePhoneNumberFragment : BaseFragment(R.layout.fragment_verification_change_phone_number) {
    private val binding: FragmentVerificationChangePhoneNumberBinding by FragmentBindings.viewBinding(this, FragmentVerificationChangePhoneNumberBinding::bind)

    private val viewModel: ChangePhoneNumberViewModel by viewModel()

    /**
     * Drives the notification bar's visibility in updateUI; it is changed only through
     * setNotificationShown, so the views are redrawn on each change.
     */
    private var notificationShown = false
    /**
     * Holds the pending hide timer so it can be cancelled when another message arrives; it runs in
     * the view lifecycle scope, so it ends with the view.
     */
    private var hideNotificationJob: Job? = null
    private val isLoading: Boolean
        get() = viewModel.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setLocalizedStrings()
        setupActions()

        // updateUI and handleError are handed over as callbacks for the view model's state and
        // errors.
        ViewModelObservers.observeValue(this, viewModel, this::updateUI, this::handleError)
        FragmentUtils.observe(this, viewModel.successEvent) {
            binding.notificationBar.showInfo(
                getLocalizedString("alert_change_phone_number_requested_title"),
                getLocalizedString("alert_change_phone_number_requested_subtitle")
            )

            setNotificationShown(true)
            // Hide the notification bar again once its display time has passed
            hideNotificationJob?.cancel()
            hideNotificationJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(NotificationBar.DURATION)
                setNotificationShown(false)
            }
        }
        // First draw without a transition, so the screen appears in its starting state at once
        // instead of animating into it.
        updateUI(false)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { goBack() }
    }

    private fun setLocalizedStrings() {
        binding.changePhoneTitleTextView.text = getLocalizedString("change_phone_number_header_title")
        binding.changePhoneSubtitleTextView.text = getLocalizedString("change_phone_number_header_subtitle")
        binding.step1DescriptionTextView.text = getLocalizedString("change_phone_number_step_1")
        binding.step2DescriptionTextView.text = getLocalizedString("change_phone_number_step_2")
        binding.step3DescriptionTextView.text = getLocalizedString("change_phone_number_step_3")
        binding.changePhoneNumberButton.text = getLocalizedString("change_phone_number_button")
    }

    private fun setupActions() {
        binding.changePhoneNumberButton.setOnClickListener { viewModel.requestChangePhoneNumber() }
    }

    /**
     * The mail-still-valid case gets its own localized texts, while any other exception uses the
     * generic title and subtitle helpers. Returns the new hide job, which is also stored in
     * hideNotificationJob.
     */
    private fun handleError(e: Exception): Job {
        if (e is UserException.ChangePhoneNumberMailStillValidException) {
            binding.notificationBar.showError(
                getLocalizedString("alert_change_phone_number_mail_still_valid_title"),
                getLocalizedString("alert_change_phone_number_mail_still_valid_subtitle")
            )
        } else {
            binding.notificationBar.showError(
                getErrorTitle(e),
                getErrorSubtitle(e)
            )
        }
        setNotificationShown(true)
        hideNotificationJob?.cancel()
        return viewLifecycleOwner.lifecycleScope.launch {
            delay(NotificationBar.DURATION)
            setNotificationShown(false)
        }.also { hideNotificationJob = it }
    }

    private fun setNotificationShown(value: Boolean) {
        notificationShown = value
        updateUI(true)
    }

    /**
     * With the default true, changes are animated by the default transition. The loading indicator
     * and the disabled button both follow isLoading, so no second request can be started from the
     * button while one is loading.
     */
    private fun updateUI(transition: Boolean = true) {
        if (transition) FragmentUtils.beginDefaultTransition(this)
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.changePhoneNumberButton.isEnabled = !isLoading
        binding.notificationBar.visibility = if (notificationShown) View.VISIBLE else View.GONE
    }
}
