/*
 * Shows a primer screen where an invited driver can start a driver's license check through the
 * Ixsafen SDK. Tapping the verify row fetches an SDK token through the view model and posts it to
 * ixsafenResult. That observer builds a custom flow of licence capture, video face capture and a
 * final step, then launches the SDK activity. The SDK's outcome returns through onActivityResult,
 * where completion syncs the license status and posts successEvent, which navigates to the
 * confirmation screen. Loading state, exceptions and navigation targets all travel through shared
 * view model fields.
 */
package com.cyrelio.ui.invitedDriver.ixsafen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import app.binding.IdentityVerificationBinding
import com.cyrelio.BuildConfig
import com.cyrelio.R
import com.cyrelio.repository.registration.RegistrationException
import com.cyrelio.ui.BaseFragment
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
import extensions.observeLiveData
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class InvitedDriverIxsafenPrimerFragment: BaseFragment(R.layout.fragment_ixsafen_primer){

    private val viewModel: InvitedDriverIxsafenViewModel by viewModel()
    private val binding: IdentityVerificationBinding by FragmentBindings.viewBinding(this, IdentityVerificationBinding::bind)
    /**
     * Resolved from Koin only on first use, which is either a tap on the verify row or an activity
     * result arriving.
     */
    private val ixsafen: Ixsafen by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Runs through the view model observer and once at the end of onViewCreated, so the spinner
     * matches isLoading even before any change arrives.
     */
    private fun updateUI() {
        binding.loadingIndicator.isVisible = viewModel.isLoading
    }

    /**
     * requestCode is not checked, so every activity result this fragment receives is handed to the
     * SDK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Pass the activity result to Ixsafen SDK so it will be handled by the SDK
        ixsafen.handleActivityResult(resultCode, data, object : Ixsafen.IxsafenResultListener {
            override fun userCompleted(captures: Captures) {
                // The exception is caught inside the block, so isLoading is reset whether the sync
                // succeeds or fails.
                viewModel.runAsync {
                    viewModel.isLoading = true
                    try {
                        viewModel.userRepository.syncDriversLicenseStatusWithIxsafen()
                        viewModel.successEvent.postValue(null)
                    } catch (e: Exception) {
                        viewModel.postException(e)
                    }
                    viewModel.isLoading = false
                }
            }

            // Leaving the flow does nothing, so the user stays on this screen and can tap verify
            // again.
            override fun userExited(exitCode: ExitCode) {
                // The user left the flow
            }

            override fun onError(exception: IxsafenException) {
                // There was an error processing the user's capture
                viewModel.postException(exception)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The skip row is hidden, but its label is still set below.
            skipVerificationRow.visibility = View.GONE
            pageHeader.setTitle(getLocalizedString("invited_driver_ixsafen_primer_header_title"))
            pageHeader.setSubtitle(getLocalizedString("invited_driver_ixsafen_primer_header_subtitle"))
            verifyDriversLicenseRow.setName(getLocalizedString("invited_driver_ixsafen_primer_start_button"))
            skipVerificationRow.setName(getLocalizedString("invited_driver_ixsafen_primer_skip_button"))
            ixsafenFaqButton.text = getLocalizedString("invited_driver_ixsafen_primer_faq_button").underline()

            verifyDriversLicenseRow.setOnClickListener {
                // Request an Ixsafen SDK token; an already completed check counts as success
                viewModel.runAsync {
                    viewModel.isLoading = true
                    try {
                        // The application id is sent with the token request.
                        val token = viewModel.userRepository.getIxsafenSdkToken(BuildConfig.APPLICATION_ID)
                        viewModel.ixsafenResult.postValue(token)
                    } catch (e: RegistrationException.IxsafenCheckAlreadySuccessfullyCompletedException) {
                        viewModel.successEvent.postValue(null)
                    } catch (e: Exception) {
                        viewModel.postException(e)
                    }
                    viewModel.isLoading = false
                }
            }

            // The FAQ link goes out through errorMessage, whose observer opens it in the web view.
            ixsafenFaqButton.setOnClickListener {
                // The translated text is used as a link target; it has to be a value the web view
                // can open.
                viewModel.errorMessage.value = viewModel.translationsProvider.translate("support_ixsafen_faq_link")
            }
        }

        // Passes updateUI as the refresh callback and sends reported exceptions to the
        // notification bar.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, { e -> showErrorNotification(binding.notificationBar, e) })

        observeLiveData(viewModel.ixsafenResult) { token ->
            val ixsafenConfig = IxsafenConfig.builder(requireContext())
                    .withCustomFlow(arrayOf(
                            DocumentCaptureStepBuilder
                                    .forDrivingLicence()
                                    .build(),
                            FaceCaptureStepBuilder
                                    .forVideo()
                                    .withIntro(true)
                                    .build(),
                            FlowStep.FINAL))
                    .withSDKToken(token.sdkToken)
                    .withLocale(Locale.getDefault())
                    .build()
            // Launching with this request code makes the SDK's result return to onActivityResult
            // above.
            ixsafen.startActivityForResult(this, ACTIVITY_REQUEST_CODE, ixsafenConfig)

        }

        observeLiveData(viewModel.successEvent) {
            // Reached from two places: a completed capture flow, or a check that had already
            // succeeded.
            navigateSafely(ActionOnlyNavDirections(com.cyrelio.R.id.toInvitedDriverIxsafenConfirmation))
        }

        // Every string posted to errorMessage opens the web view, so anything posted there is
        // treated as a page to load.
        observeLiveData(viewModel.errorMessage) { message: String ->
            navigateSafely(ToWebViewDirections(message))
        }

        updateUI()
    }

    companion object {
        /**
         * Tags the SDK launch. onActivityResult does not compare against it.
         */
        private const val ACTIVITY_REQUEST_CODE = 2
    }
}
