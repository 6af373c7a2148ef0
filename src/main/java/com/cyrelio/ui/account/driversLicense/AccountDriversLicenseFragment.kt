/*
 * Shows the account's driver's licence verification state and lets the user start an identity
 * capture. All on-screen state is rebuilt by updateUI from the view model: driversLicenseStatus,
 * four loading flags, the licence record and the country list. The view model observer feeds
 * updateUI and routes failures to handleError. The start button asks the view model for a capture
 * token; when the token event arrives, the fragment launches the capture client with a three-step
 * flow. The result returns through onActivityResult, and every resume reloads the driver.
 */
package com.cyrelio.ui.account.driversLicense

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.view.isVisible

import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentAccountDriversLicenseBinding
import com.cyrelio.sharedmodels.DriversLicenseStatus
import com.cyrelio.ui.BaseFragment
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen.IxsafenResultListener
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.upload.Captures

import java.util.Locale

import extensions.applyDefaultTransition
import extensions.observeEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDriversLicenseFragment : BaseFragment(R.layout.fragment_account_drivers_license) {
    private val binding: FragmentAccountDriversLicenseBinding by FragmentBindings.viewBinding(this, FragmentAccountDriversLicenseBinding::bind)
    private val viewModel: AccountDriversLicenseViewModel by viewModel()

    /**
     * Created lazily because it needs a context, so it is first touched after the fragment is
     * attached; the token observer and onActivityResult share this one instance.
     */
    private val ixsafen by lazy { IxsafenFactory.create(requireContext()).client }

    private fun String.localized() = getLocalizedString(this)

    /**
     * Recomputes every view from current view model state and keeps nothing between calls, so it
     * can run any number of times in any order. The flag only decides whether a transition runs
     * before the views change.
     */
    private fun updateUI(isLoadingOverlay: Boolean = true) {
        val binding = binding

        if (isLoadingOverlay) {
            applyDefaultTransition()
        }

        // Overrides the subtitle set in onViewCreated; for null or CLEAR the subtitle is cleared.
        binding.pageHeader.subtitle =
            when (driversLicenseStatus) {
                null,
                DriversLicenseStatus.CLEAR -> null
                else -> "account_drivers_license_header_subtitle".localized()
            }

        binding.driversLicenseStatusTextView.let { label ->
            val statuses = listOf(
                DriversLicenseStatus.CLEAR,
                DriversLicenseStatus.IN_PROGRESS,
                DriversLicenseStatus.CONSIDER
            )

            label.visibility = if (statuses.contains(driversLicenseStatus)) View.VISIBLE else View.GONE

            label.text =
                when (driversLicenseStatus) {
                    DriversLicenseStatus.CLEAR -> "account_drivers_license_verification_complete".localized()
                    DriversLicenseStatus.IN_PROGRESS -> "account_drivers_license_verification_in_progress".localized()
                    DriversLicenseStatus.CONSIDER -> "account_drivers_license_verification_consider".localized()
                    else -> null
                }

            // For example, CONSIDER gives orange, the same as IN_PROGRESS. The fallback colour
            // only applies to statuses whose label is hidden anyway.
            @ColorRes val textColor = when (driversLicenseStatus) {
                DriversLicenseStatus.CLEAR -> R.color.tTitleGreen
                DriversLicenseStatus.IN_PROGRESS,
                DriversLicenseStatus.CONSIDER -> R.color.warningOrange
                else -> R.color.high_emphasis_text
            }

            label.setTextColor(requireContext().getColor(textColor))
        }

        binding.driversLicenseInformationSection.let { informationSection ->
            informationSection.visibility = if (driversLicenseStatus == DriversLicenseStatus.CLEAR) View.VISIBLE else View.GONE
            val driversLicense = viewModel.driversLicense

            // Stays blank when there is no licence (the predicate is then false for every country)
            // or when no loaded country has the licence's countryId. The countries may not be
            // loaded yet while isLoadingCountries is true.
            binding.driversLicenseCountryTextView.text = viewModel.countries.find { driversLicense != null && it.id == driversLicense.countryId }?.name
            binding.driversLicenseNumberTextView.text = driversLicense?.number
        }

        binding.alertTextView.let { label ->
            val text = when (driversLicenseStatus) {
                DriversLicenseStatus.TO_UPLOAD -> "account_drivers_license_verification_to_upload".localized()
                DriversLicenseStatus.REJECTED -> "account_drivers_license_verification_rejected".localized()
                DriversLicenseStatus.FRAUDULENT,
                DriversLicenseStatus.MAX_ATTEMPTS_REACHED -> "account_drivers_license_verification_fraudulent".localized()
                DriversLicenseStatus.UNKNOWN -> "account_drivers_license_verification_unavailable".localized()
                else -> null
            }

            label.text = text
            label.isVisible = text != null
        }

        binding.notificationBar.let { notificationBar ->
            val title = when (driversLicenseStatus) {
                null,
                DriversLicenseStatus.CLEAR -> ""
                DriversLicenseStatus.IN_PROGRESS -> "alert_drivers_license_in_progress_title".localized()
                DriversLicenseStatus.CONSIDER -> "alert_drivers_license_consider_title".localized()
                DriversLicenseStatus.TO_UPLOAD -> "alert_drivers_license_to_upload_title".localized()
                DriversLicenseStatus.REJECTED -> "alert_drivers_license_rejected_title".localized()
                DriversLicenseStatus.FRAUDULENT,
                DriversLicenseStatus.MAX_ATTEMPTS_REACHED -> "alert_drivers_license_fraudulent_title".localized()
                DriversLicenseStatus.UNKNOWN -> "alert_drivers_license_unable_to_check_title".localized()
            }

            val subtitle = when (driversLicenseStatus) {
                null,
                DriversLicenseStatus.CLEAR -> null
                DriversLicenseStatus.IN_PROGRESS -> "alert_drivers_license_in_progress_subtitle".localized()
                DriversLicenseStatus.CONSIDER -> "alert_drivers_license_consider_subtitle".localized()
                DriversLicenseStatus.TO_UPLOAD -> "alert_drivers_license_to_upload_subtitle".localized()
                DriversLicenseStatus.REJECTED -> "alert_drivers_license_rejected_subtitle".localized()
                DriversLicenseStatus.FRAUDULENT,
                DriversLicenseStatus.MAX_ATTEMPTS_REACHED -> "alert_drivers_license_fraudulent_subtitle".localized()
                DriversLicenseStatus.UNKNOWN -> "alert_drivers_license_unable_to_check_subtitle".localized()
            }

            // UNKNOWN computes a title and subtitle but still hides the bar; that status is
            // explained only through alertTextView.
            when (driversLicenseStatus) {
                null,
                DriversLicenseStatus.CLEAR,
                DriversLicenseStatus.UNKNOWN -> notificationBar.hide()
                DriversLicenseStatus.IN_PROGRESS,
                DriversLicenseStatus.CONSIDER -> notificationBar.showInfo(title, subtitle)
                DriversLicenseStatus.TO_UPLOAD,
                DriversLicenseStatus.REJECTED,
                DriversLicenseStatus.FRAUDULENT,
                DriversLicenseStatus.MAX_ATTEMPTS_REACHED -> notificationBar.showError(title, subtitle)
            }
        }

        // Busy while any of the four view model loads is running; the spinner and the disabled
        // button follow the same flag.
        binding.loadingIndicator.isVisible = isVerificationBusy
        binding.startVerificationButton.let { button ->
            button.isEnabled = !isVerificationBusy

            // Only these two statuses allow a new attempt. FRAUDULENT, for example, shows an error
            // bar but no button.
            val statuses = listOf(
                DriversLicenseStatus.TO_UPLOAD,
                DriversLicenseStatus.REJECTED
            )

            button.visibility =
                if (statuses.contains(driversLicenseStatus)) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * A getter with no backing field, so each read reflects the view model's flags at that moment.
     */
    private val isVerificationBusy
        get(): Boolean = viewModel.isLoadingCountries
                || viewModel.isLoadingDriversLicenseStatus
                || viewModel.isLoadingDriver
                || viewModel.isLoadingIxsafenSdkToken

    private val driversLicenseStatus
        get(): DriversLicenseStatus? = viewModel.driversLicenseStatus

    /**
     * Uses the same notification bar that updateUI shows or hides, so a later updateUI call can
     * replace this error.
     */
    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    /**
     * Runs on every resume, including when returning from the capture activity, so the licence
     * status is fetched again after a capture.
     */
    override fun onResume() {
        super.onResume()

        viewModel.loadDriver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = "account_drivers_license_title".localized(),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.pageHeader.title = "account_drivers_license_header_title".localized()
        binding.pageHeader.subtitle = "account_drivers_license_header_subtitle".localized()
        binding.driversLicenseCountryTitleTextView.text = "account_drivers_license_country_title".localized()
        binding.driversLicenseNumberTitleTextView.text = "account_drivers_license_number_title".localized()

        binding.startVerificationButton.let { button ->
            button.text = "account_drivers_license_start_verification_button".localized()
            // The fragment does not launch capture here; it waits for the view model to emit a
            // token event.
            button.setOnClickListener { viewModel.onStartVerificationSelected() }
        }

        // updateUI is registered as the value callback and handleError as the error callback for
        // this view model.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Each emitted token starts one capture session: licence document capture, a face video
        // capture with its intro screen, then the final step.
        observeEvent(viewModel.ixsafenSdkToken) { token ->
            val steps = arrayOf(
                DocumentCaptureStepBuilder.forDrivingLicence().build(),
                FaceCaptureStepBuilder.forVideo()
                    .withIntro(true)
                    .build(),
                FlowStep.FINAL
            )

            // The token comes from the view model's event, and the locale is read from the device
            // default when the session starts.
            val config = IxsafenConfig.builder(requireContext())
                .withCustomFlow(steps)
                .withSDKToken(token.sdkToken)
                .withLocale(Locale.getDefault())
                .build()

            // Launched with this fragment as the caller, so the result is delivered to this
            // fragment's onActivityResult.
            ixsafen.startActivityForResult(this, 5, config)
        }

        // First render, before any loaded data arrives, done without a transition.
        updateUI(false)
    }

    /**
     * Every result is handed to the capture client without checking requestCode, and super is not
     * called. Only a completed capture reaches the view model; an error is shown through
     * handleError, and userExited returns Unit, so a user exit leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code and data are passed to the client; the request code is not.
        ixsafen.handleActivityResult(resultCode, data, object : IxsafenResultListener {
            override fun onError(exception: IxsafenException) {
                handleError(exception)
            }
            override fun userCompleted(captures: Captures) {
                // This is the only place that reports a finished capture to the view model.
                viewModel.onIxsafenVerificationCompletedSuccessfully()
            }

            override fun userExited(exitCode: ExitCode) = Unit
        })
    }
}
