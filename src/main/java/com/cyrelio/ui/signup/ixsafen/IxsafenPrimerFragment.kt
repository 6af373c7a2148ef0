/*
 * Lets the user verify a driving licence, skip the check or open the FAQ. Each click logs an
 * analytics event, then calls the view model. The view model answers through observers set up in
 * onViewCreated. A verificationResult starts the Ixsafen capture activity with its SDK token. That
 * activity's result comes back through onActivityResult, and a completed capture feeds
 * onDriversLicenseValidated. The driversLicenseValidated event then moves the coordinator to the
 * confirmation screen, skipEvent goes to the subscription step, and messageEvent opens a web view.
 */
package com.cyrelio.ui.signup.ixsafen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.IdentityVerificationBinding
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.signup.SignUpCoordinatorFragment
import com.cyrelio.utils.underline
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.upload.Captures
import extensions.navigateSafely
import extensions.observe
import extensions.parentFragments
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IxsafenPrimerFragment : BaseFragment(R.layout.fragment_ixsafen_primer) {

    private val binding by FragmentBindings.viewBinding(this, IdentityVerificationBinding::bind)
    /**
     * Provided by Koin and scoped to this fragment, so its events outlive view re-creation.
     */
    private val viewModel: IxsafenPrimerViewModel by viewModel()
    /**
     * Resolved by Koin only on the first .value, which happens in the verificationResult observer
     * or in onActivityResult.
     */
    private val ixsafen: Lazy<Ixsafen> = inject()

    /**
     * The loading indicator is the only view driven from view-model state. This runs for each
     * observed change and once at the end of onViewCreated, so the first frame already matches
     * isLoading.
     */
    fun updateUI() {

        binding.loadingIndicator.isVisible = viewModel.isLoading

    }

    /**
     * View-model failures and Ixsafen SDK errors both end here, in the same notification bar.
     */
    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    /**
     * Nothing is launched here: the capture starts only when the view model emits on
     * verificationResult.
     */
    private fun onVerifyDriversLicenseClicked() {
        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_START)
        viewModel.onVerifyDriversLicenseSelected()
    }


    private fun onSkipVerificationClicked() {
        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_SKIP)
        viewModel.onSkipVerification()
    }

    /**
     * Any page opened as a result arrives through the messageEvent observer, not from this method.
     */
    fun onFAQClicked() {
        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_MORE_INF)
        viewModel.onFAQButtonClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaching this fragment goes to Ixsafen without checking requestCode. Only a
        // completed capture moves sign-up on, through the view model.
        ixsafen.value.handleActivityResult(resultCode, data, object : Ixsafen.IxsafenResultListener {

            override fun userCompleted(captures: Captures) {
                viewModel.onDriversLicenseValidated()
            }

            // An exit leaves the user on this screen with no event, message or analytics call.
            override fun userExited(exitCode: ExitCode) {

            }

            override fun onError(exception: IxsafenException) {
                handleError(exception)
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pageHeader.setTitle(getLocalizedString("signup_ixsafen_primer_header_title"))
        binding.pageHeader.setSubtitle(getLocalizedString("signup_ixsafen_primer_header_subtitle"))
        binding.verifyDriversLicenseRow.setName(getLocalizedString("signup_ixsafen_primer_start_button"))
        binding.skipVerificationRow.setName(getLocalizedString("signup_ixsafen_primer_skip_button"))
        binding.ixsafenFaqButton.text = getLocalizedString("signup_ixsafen_primer_faq_button").underline()

        binding.verifyDriversLicenseRow.setOnClickListener { onVerifyDriversLicenseClicked() }
        binding.skipVerificationRow.setOnClickListener { onSkipVerificationClicked() }
        binding.ixsafenFaqButton.setOnClickListener { onFAQClicked() }

        // updateUI and handleError are passed as function references, so the view model's changes
        // and errors reach this fragment through them.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Each emitted verification result launches a fresh Ixsafen session with that result's SDK
        // token.
        observe(viewModel.verificationResult) {
            // Driving licence capture, then a video selfie
            val flowSteps: Array<FlowStep> = arrayOf(
                DocumentCaptureStepBuilder.forDrivingLicence().build(),
                FaceCaptureStepBuilder.forVideo().withIntro(true).build(),
                FlowStep.FINAL
            )

            // The device's default locale is passed so the capture screens follow the phone's
            // language. The token comes from the emitted result, so every launch uses the latest
            // one.
            val ixsafenConfig = IxsafenConfig.builder(requireContext())
                .withCustomFlow(flowSteps)
                .withSDKToken(it.sdkToken)
                .withLocale(Locale.getDefault())
                .build()

            // Passing this fragment as the launcher is what routes the activity result back to
            // onActivityResult here.
            ixsafen.value.startActivityForResult(
                this,
                DRIVERS_LICENSE_VERIFICATION_REQUEST_CODE,
                ixsafenConfig
            )
        }

        // Navigation goes through the coordinator's navHostFragment rather than this fragment's
        // own controller. If there is no coordinator or it has no nav host, nothing happens.
        observe(viewModel.driversLicenseValidated) {
            parentFragments().filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()
                ?.navHostFragment?.navigateSafely(
                    ActionOnlyNavDirections(R.id.toIxsafenConfirmation))
        }

        // Skipped: on to the access card, as after a finished check.
        observe(viewModel.skipEvent) {
            parentFragments().filterIsInstance<SignUpCoordinatorFragment>().firstOrNull()?.openSubscriptionStep()
        }

        observe(viewModel.messageEvent) {
            // Navigation uses this fragment's own controller, and the emitted value goes into
            // ToWebViewAction.
            navigateSafely(ToWebViewAction(it))
        }

        // Draws the starting state before any observer has fired.
        updateUI()

    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including the return from the Ixsafen activity.
        analyticsTracker.trackEvent(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_SCREEN)
    }

    companion object {

        /**
         * Passed when launching the Ixsafen capture activity.
         */
        private const val DRIVERS_LICENSE_VERIFICATION_REQUEST_CODE = 2

    }

}
