/*
 * Drives a document liveness capture as a sequence of steps built by DocumentLivenessFlowFactory,
 * reacting to step, camera, progress and upload callbacks that all come back to this one object.
 * The usual path is that the start screen takes a first image, its callback starts video
 * recording, timed check steps switch the torch on and stop the video, and then a second image is
 * taken for every document type except passport. One session id ties the video and images together
 * by filename. It is kept until the info screen or destroy clears it, and the same id is passed to
 * the upload, whose result returns through the FileUploadListener methods. Pending timers are
 * cancelled on pause and back press, and camera steps restart from the first step on resume.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.Manifest
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureCheckFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ProgressStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ResultStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.FileUploadListener
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.rxDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import scheduling.UiSchedulers

internal class DocumentLivenessFlow(
    captureFlow: CaptureFlow,
    private val dataBundle: CaptureStepDataBundle,
    private val livenessService: DocumentLivenessService,
    onFlowEndAction: (Int, Intent?) -> Unit,
) : BaseFlow(captureFlow, onFlowEndAction),
    CaptureInfoStepActionListener,
    CaptureStepActionListener,
    InfoStepActionListener,
    ResultStepActionListener,
    ProgressStepActionListener,
    FileUploadListener {

    /**
     * Lazily created by getCaptureSessionId and cleared by initCaptureSession, so every filename
     * built between those two points shares one id.
     */
    private var captureSessionId: String? = null
    /**
     * The name getCaptureFilename hands to the camera. It is set before each image or video
     * capture starts so the output lands under the expected name.
     */
    private var currentCaptureFilename: String? = null
    /**
     * Each timer disposable is kept so a new timer replaces a pending one and so pause or back
     * press can cancel it.
     */
    private var delayedNextStepDisposable: Disposable? = null
    private var delayedTorchToggleDisposable: Disposable? = null
    private var delayedVideoStopDisposable: Disposable? = null

    private var documentLivenessFlowFactory: DocumentLivenessFlowFactory

    init {
        // Injection runs before the listener is registered and the factory is built.
        SdkController.getInstance().getSdkComponent().inject(this)
        livenessService.setFileUploadListener(this)

        // Calling getVideoMediaURI here creates the session id, so the first session's id is fixed
        // as soon as the flow is constructed.
        documentLivenessFlowFactory = DocumentLivenessFlowFactory(
            dataBundle,
            getVideoMediaURI(),
            this,
            this,
            this,
            captureFlow,
            this,
            this,
        )
    }

    private fun backgroundTorchToggle(torchMode: TorchMode) {
        // The Single is not stored in any disposable field, so onPause and onBackPressed cannot
        // cancel it. The returned value is ignored.
        Single.fromCallable { toggleTorch(torchMode) }
            .observeOn(Schedulers.computation())
            .subscribe()
    }

    private fun getImageEndName(): String {
        return VIDEO_IMAGE_END + getCaptureSessionId() + VIDEO_IMAGE_FORMAT
    }

    private fun getImageStartName(): String {
        return VIDEO_IMAGE_START + getCaptureSessionId() + VIDEO_IMAGE_FORMAT
    }

    private fun getVideoName(): String {
        return VIDEO_FILENAME + getCaptureSessionId() + VIDEO_FILE_EXT
    }

    // Capture end image
    private fun captureEndImage() {
        currentCaptureFilename = getImageEndName()
        captureFlow.captureImage()
    }

    // Capture start image
    private fun captureStartImage() {
        currentCaptureFilename = getImageStartName()
        captureFlow.captureImage()
    }

    private fun delayedTorchOn(delay: Long) {
        // The timer is only armed while the current step records video. For any other step the
        // call does nothing.
        if (currentFlowStep.cameraRequirements is CameraRequirements.VideoCapture) {
            rxDispose(delayedTorchToggleDisposable)
            delayedTorchToggleDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.mainThread())
                .subscribe {
                    toggleTorch(TorchMode.ON)
                    // Vibration only happens when the visible step is a CaptureCheckFragment.
                    if (getCurrentFlowStep() is CaptureCheckFragment) {
                        (getCurrentFlowStep() as CaptureCheckFragment).vibrate()
                    }
                }
        }
    }

    private fun delayedVideoStop(delay: Long) {
        // Disposes any earlier stop timer first, so only the most recent delay stops the
        // recording.
        rxDispose(delayedVideoStopDisposable)
        delayedVideoStopDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(UiSchedulers.mainThread())
            .subscribe { captureFlow.stopVideoCapture() }
    }

    /**
     * The id is created on first use from the current time in milliseconds and reused until
     * initCaptureSession clears it. The video and both images share it, so an id of 12345 gives
     * IXSAFEN_DL_VID_12345.mp4, IXSAFEN_DL_IMG_1_12345.jpg and IXSAFEN_DL_IMG_2_12345.jpg.
     */
    private fun getCaptureSessionId(): String {
        if (captureSessionId == null) {
            captureSessionId = Date().time.toString()
        }
        return captureSessionId!!
    }

    private fun getVideoMediaURI(): String {
        // Reads the session id, which creates one if it was cleared.
        val file = File(captureFlow.capturedFilesDir, getVideoName())

        return file.toURI().path
    }

    private fun initCaptureSession() {
        // Clearing the id means the next filename request starts a new session. The three prefixes
        // are handed to cleanUpCaptureSession together.
        captureSessionId = null
        captureFlow.cleanUpCaptureSession(VIDEO_IMAGE_START, VIDEO_IMAGE_END, VIDEO_FILENAME)
    }

    /**
     * Some documents (eg passport) require only the initial image, whereas all others need an initial and final image
     *
     * @return true if an end-image should be captured, false otherwise
     */
    private fun shouldCaptureEndImage() = DocumentType.PASSPORT != dataBundle.documentType

    private fun showDelayedNext(delay: Long) {
        rxDispose(delayedNextStepDisposable)
        // Calling this twice within the delay cancels the first timer, so showNext fires once.
        delayedNextStepDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(UiSchedulers.mainThread())
            .subscribe { showNext() }
    }

    private fun toggleTorch(torchMode: TorchMode) {
        try {
            // If the current step does not require video capture, the cast throws and is caught
            // below, so the torch is left unchanged.
            val cameraReq: CameraRequirements.VideoCapture =
                currentFlowStep.cameraRequirements as CameraRequirements.VideoCapture

            // The step's own requirements object is changed and then passed to the camera again,
            // so the new torch mode stays with the step.
            cameraReq.torchMode = torchMode
            captureFlow.setCameraRequirements(cameraReq)
        } catch (ce: Exception) {
            ce.printStackTrace()
        }
    }

    private fun updateRecordedVideoUri() {
        documentLivenessFlowFactory
            .setRecordedVideoURI(getVideoMediaURI())
    }

    override fun getBackStopStepTags(): ArrayList<String> {
        // Back navigation stops at the info screen and at the video confirmation screen.
        return arrayListOf(FLOW_INFO_SCREEN_TAG, VIDEO_CAPTURED_CONFIRMATION_TAG)
    }

    override fun getCaptureFilename(): String {
        // With no filename set, an error dialog is shown whose action finishes the activity, and
        // an empty name is returned meanwhile.
        return currentCaptureFilename ?: run {
            captureFlow.showMessage(
                R.string.ixsafen_generic_error_title,
                R.string.ixsafen_video_confirmation_error_media_player,
            ) {
                captureFlow.finishActivity()
            }
            ""
        }
    }

    override fun getFlowSteps(): List<FlowStep> = documentLivenessFlowFactory.flowSteps

    override fun getRequiredPermissions(): List<String> = listOf(Manifest.permission.CAMERA)

    /**
     * Intercept back press in case a delayed task is pending, and we should cancel it and tidy up.
     */
    override fun onBackPressed() {
        // Cancel pending tasks
        rxDispose(
            delayedNextStepDisposable,
            delayedVideoStopDisposable,
            delayedTorchToggleDisposable,
        )

        super.onBackPressed()
    }

    /**
     * The start screen only triggers the first image. Video recording begins later in
     * onImageCaptured, once that image exists.
     */
    override fun onCaptureStepAction(screenTag: String) {
        when (screenTag) {
            VIDEO_CAPTURE_START_SCREEN -> {
                captureStartImage()
            }
            VIDEO_CAPTURE_BACK_SCREEN_TAG -> {
                // The torch is turned off before moving on. This has no effect when the current
                // step is not a video step.
                toggleTorch(TorchMode.OFF)
                showNext()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Camera requirements are reset and recording is stopped before the session's files are
        // cleaned up.
        captureFlow.setCameraRequirements(CameraRequirements.None())
        captureFlow.stopVideoCapture()
        initCaptureSession()
    }

    override fun onFileUploadFailed(errorType: ErrorType) {
        captureFlow.hideLoadingProgress()
        captureFlow.showFileUploadErrorDialog(errorType)
    }

    override fun onFilesNotFound() {
        captureFlow.hideLoadingProgress()
        captureFlow.showFilesNotFoundErrorDialog()
    }

    override fun onFilesUploaded(documentResponse: DocumentLivenessResponse) {
        captureFlow.hideLoadingProgress()
        // A successful upload ends the flow with the response converted to an Intent.
        completeFlow(IntentHelper.toIntent(documentResponse))
    }

    override fun onImageCaptured() {
        // Check step
        if (currentFlowStep.stepTag == VIDEO_CAPTURE_START_SCREEN) {
            // Try start video
            currentCaptureFilename = getVideoName()
            captureFlow.startVideoCapture()

            showNext()
        } else if (currentFlowStep.stepTag == VIDEO_STOP_CHECK_TAG && getCurrentFlowStep() is CaptureCheckFragment) {
            (getCurrentFlowStep() as CaptureCheckFragment).vibrate()
            showNext()
        }
    }

    override fun onInfoStepAction(screenTag: String) {
        showNext()
    }

    override fun onInfoStepConfirmAction(screenTag: String) {
        captureFlow.showLoadingProgress()

        // Only shows progress and starts the upload. The outcome arrives later through
        // onFilesUploaded, onFileUploadFailed or onFilesNotFound, each of which hides the
        // progress.
        livenessService.uploadDocLivenessFiles(
            captureFlow.capturedFilesDir,
            getCaptureSessionId(),
            dataBundle.documentType,
        )
    }

    override fun onInfoStepDiscardAction(screenTag: String) = showNext()

    override fun onInfoStepToolbarTitle(title: Int) {
        captureFlow.setToolbarConfig(ToolbarConfig(title))
    }

    // This method is necessary to repopulate the flowSteps with the new meta info data
    override fun onMetaDataEnriched(captureStepDataBundle: CaptureStepDataBundle) {
        // The new bundle feeds only the factory. The dataBundle field is not replaced, so uploads
        // and the passport check keep using the constructor's bundle.
        documentLivenessFlowFactory = DocumentLivenessFlowFactory(
            captureStepDataBundle,
            getVideoMediaURI(),
            this,
            this,
            this,
            captureFlow,
            this,
            this,
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        rxDispose(
            delayedNextStepDisposable,
            delayedTorchToggleDisposable,
            delayedVideoStopDisposable,
        )
        // Timers are cancelled and camera requirements cleared, so none of them fire while paused.
        // onResume then restores the requirements or restarts the flow.
        captureFlow.setCameraRequirements(CameraRequirements.None())
    }

    override fun onProgressStepTimerEnd(screenTag: String) {
        showNext()
    }

    override fun onProgressUpdate(progressPercentage: Int, screenTag: String) {
        // Torch changes need an exact match: a progress of 1000 turns the torch on, 5000 turns it
        // off, and values such as 999 or 4000 change nothing.
        val isOneSided = currentFlowStep.stepTag == VIDEO_ONE_SIDED_DOC_PROGRESS_TAG
        if (isOneSided) {
            if (PROGRESS_ONE_SECOND == progressPercentage) {
                backgroundTorchToggle(TorchMode.ON)
            } else if (PROGRESS_FINISHED == progressPercentage) {
                backgroundTorchToggle(TorchMode.OFF)
            }
        }
    }

    override fun onResultStepConfirmAction(screenTag: String) {
        captureFlow.showLoadingProgress()

        livenessService.uploadDocLivenessFiles(
            captureFlow.capturedFilesDir,
            getCaptureSessionId(),
            dataBundle.documentType,
        )
    }

    override fun onResultStepDiscardAction(screenTag: String) {
        // Discarding a result restarts at the first step without resetting the session id.
        currentStepIndex = 0
        showStep(currentFlowStep)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Restore the camera requirement in case it was lost
        captureFlow.setCameraRequirements(currentFlowStep.cameraRequirements)

        // These three steps can resume where they were. Any other step, mostly camera steps whose
        // timers were cancelled on pause, restarts from the first step.
        val notCameraSteps =
            listOf(FLOW_INFO_SCREEN_TAG, VIDEO_CAPTURED_CONFIRMATION_TAG, VIDEO_PREVIEW_TAG)
        if (!notCameraSteps.contains(currentFlowStep.stepTag)) {
            showFirst()
        }
    }

    override fun onStepDisplay(flowStep: FlowStep) {
        when (flowStep.stepTag) {
            VIDEO_STARTED_CHECK -> {
                // The torch comes on 2000 ms into the step and the flow advances at 3000 ms, so
                // the torch is on for about one second before the next step.
                delayedTorchOn(2000)
                showDelayedNext(3000)
            }
            VIDEO_STOP_CHECK_TAG -> {
                // After 2000 ms recording stops, and the continuation runs in onVideoCaptured.
                delayedVideoStop(2000)
            }
            FLOW_INFO_SCREEN_TAG -> {
                // Returning to the info screen ends any recording and starts a fresh session. The
                // factory's video URI is updated so it matches the new id.
                captureFlow.stopVideoCapture()
                initCaptureSession()
                updateRecordedVideoUri()
            }
        }
    }

    override fun onVideoCaptured() {
        // A stop from any other step is ignored.
        if (currentFlowStep.stepTag == VIDEO_STOP_CHECK_TAG) {
            // Switches the camera back to still capture with the torch on auto, so the end image
            // can be taken.
            captureFlow.setCameraRequirements(CameraRequirements.ImageCapture(TorchMode.AUTO))

            // Some documents require only the initial image, whereas all others need an initial and final image
            if (shouldCaptureEndImage()) captureEndImage() else showNext()
        }
    }

    override fun showFirst() {
        // Remove previous camera requirement before showing the first step
        captureFlow.setCameraRequirements(CameraRequirements.None())

        // Clearing first stops the previous step's video or torch requirement from carrying over
        // into the first step.
        super.showFirst()
    }

    override fun start() {
        // Unlike showFirst, this leaves the current camera requirements in place.
        currentStepIndex = 0
        showStep(currentFlowStep)
    }

    companion object {
        /**
         * The filename prefixes are also passed to cleanUpCaptureSession when a session is
         * cleared.
         */
        private const val VIDEO_FILE_EXT = ".mp4"
        private const val VIDEO_FILENAME = "IXSAFEN_DL_VID_"
        private const val VIDEO_IMAGE_END = "IXSAFEN_DL_IMG_2_"
        private const val VIDEO_IMAGE_START = "IXSAFEN_DL_IMG_1_"
        private const val VIDEO_IMAGE_FORMAT = ".jpg"

        private const val FLOW_INFO_SCREEN_TAG = "FLOW_INFO_SCREEN_TAG"
        private const val VIDEO_CAPTURED_CONFIRMATION_TAG = "VIDEO_CAPTURED_CONFIRMATION_TAG"
        private const val VIDEO_PREVIEW_TAG = "VIDEO_PREVIEW_TAG"
        private const val VIDEO_CAPTURE_START_SCREEN = "VIDEO_CAPTURE_START_SCREEN"
        private const val VIDEO_CAPTURE_BACK_SCREEN_TAG = "VIDEO_CAPTURE_BACK_SCREEN_TAG"
        private const val VIDEO_STOP_CHECK_TAG = "VIDEO_STOP_CHECK_TAG"
        private const val VIDEO_STARTED_CHECK = "VIDEO_STARTED_CHECK"
        private const val VIDEO_ONE_SIDED_DOC_PROGRESS_TAG = "VIDEO_ONE_SIDED_DOC_PROGRESS_TAG"
        /**
         * These values are compared for exact equality with the progressPercentage passed to
         * onProgressUpdate.
         */
        private const val PROGRESS_ONE_SECOND = 1000
        private const val PROGRESS_FINISHED = 5000
    }
}
