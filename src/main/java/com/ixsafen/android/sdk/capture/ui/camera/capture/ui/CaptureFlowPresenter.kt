/*
 * Connects a capture screen's view, a flow picked from the launching intent, and a camera wrapper
 * that calls back into this presenter. start chooses the flow and requests its permissions, and
 * permissionHasGranted then starts that flow. The camera follows cameraRequirement, but only once
 * the preview has reported itself available. Preview frames go to the flow along with the preview
 * limit frames, and captured JPEGs are cropped to the outer limits and written under the flow's
 * filename. setUp must run before any other call because view, flowFinder and cameraWrapper are
 * lateinit.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.ui.camera.CameraWrapper
import com.ixsafen.android.sdk.capture.ui.camera.CameraWrapper.CameraWrapperListener
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.Exif
import com.ixsafen.android.sdk.capture.ui.camera.Frame
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements.ImageCapture
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements.VideoCapture
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinder
import com.ixsafen.android.sdk.capture.ui.camera.exception.UnknownCameraException
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.utils.ImageUtils
import com.ixsafen.android.sdk.capture.utils.rxDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class CaptureFlowPresenter(
    private val livenessInteractor: LivenessInteractor,
    private val imageUtils: ImageUtils,
    private val schedulersProvider: SchedulersProvider
) : CameraWrapperListener {

    private lateinit var view: CaptureFlow
    private lateinit var flowFinder: FlowFinder
    private lateinit var cameraWrapper: CameraWrapper
    /**
     * Assigned only by start; reading it earlier, including from a camera frame callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFlow: BaseFlow
        private set

    /**
     * Gates updateCameraState, so requirements set before the preview exists are only stored and
     * are applied by onCameraPreviewAvailable.
     */
    private var cameraPreviewAvailable: Boolean = false

    var cameraRequirement: CameraRequirements = CameraRequirements.None()
        private set

    /**
     * Kept so that metrics measured before the preview was ready can still configure the camera
     * when onCameraPreviewAvailable arrives.
     */
    private var overlayMetrics: OverlayMetrics? = null

    private var storageThresholdDisposable: Disposable? = null

    /**
     * Any earlier observer is disposed first, so at most one poller runs.
     */
    private fun startStorageThresholdObserver(config: VideoCaptureConfig) {
        storageThresholdDisposable.rxDispose()

        val initialSpace = livenessInteractor.getAvailableStorageSpace()

        // Polling starts only when a recording of the full maxSize could drop free space below the
        // threshold. For example, with maxSize 50, threshold 10 and 55 free, 55 < 60 starts
        // polling, while 100 free starts nothing.
        if (initialSpace < config.maxSize + config.outOfStorageThreshold) {
            // Checks free space once a second; take(1) ends the stream after the first reading
            // below the threshold, and the handler runs on the UI scheduler.
            storageThresholdDisposable = Observable
                    .interval(1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .map { livenessInteractor.getAvailableStorageSpace() }
                    .filter { it < config.outOfStorageThreshold }
                    .take(1)
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.ui)
                    .subscribe({
                        // Passes false, the same value stopVideoRecording forwards when save is
                        // false, and then tells the view.
                        cameraWrapper.finishRecording(false)
                        view.onStorageThresholdReached()
                    }, {
                        Timber.e(it, "Error on available storage calculation: ${it.message}")
                    })
        }
    }

    /**
     * Deletes files whose names start with any prefix, ignoring case; with no prefixes nothing
     * matches, and the results of delete are discarded.
     */
    fun cleanUpCaptureSession(vararg filePrefix: String) {
        view.capturedFilesDir.listFiles { _, name ->
            filePrefix.any { name.startsWith(it, ignoreCase = true) }
        }.map { it.delete() }
    }

    /**
     * Recomputed on every read from the current flow's filename, so it follows whichever flow
     * start last chose.
     */
    val outputFilePath: String
        get() {
            val capturedFilesDir = view.capturedFilesDir
            val filename = currentFlow.captureFilename
            val file = File(capturedFilesDir, filename)
            return file.absolutePath
        }

    /**
     * The callback given to showMessage finishes the activity.
     */
    override fun onCameraNotFound() {
        view.showMessage(
            R.string.ixsafen_generic_error_title, R.string.ixsafen_generic_error_camera_unavailable
        ) { view.finishActivity() }
    }

    override fun onCameraPreviewAvailable() {
        // The flag must be set before updateCameraState, or its availability check would return
        // without starting the camera.
        cameraPreviewAvailable = true

        overlayMetrics?.let { cameraWrapper.configureCamera(it.bigHorizontalWeight, it.verticalWeight) }

        updateCameraState(cameraRequirement)
    }

    override fun onCameraUnavailable() {
        view.showMessage(
            R.string.ixsafen_generic_error_title, R.string.ixsafen_generic_error_camera_used_by_other_app
        ) { view.finishActivity() }
    }

    /**
     * Frames are dropped silently while the wrapper has no inner or outer preview limits frame.
     */
    override fun onNextFrame(data: ByteArray, width: Int, height: Int, rotation: Int) {
        val outerFramePreviewLimitsFrame = cameraWrapper.outerPreviewLimitsFrame
        val innerFramePreviewLimitsFrame = cameraWrapper.innerPreviewLimitsFrame ?: return
        outerFramePreviewLimitsFrame ?: return
        val documentDetectionFrame = DocumentDetectionFrame(
            preview = data,
            originalWidth = width,
            originalHeight = height,
            screenWidth = view.cameraViewMetrics.d().toInt(),
            screenHeight = view.cameraViewMetrics.c().toInt(),
            outerFramePreviewLimitsFrame = outerFramePreviewLimitsFrame,
            innerFramePreviewLimitsFrame = innerFramePreviewLimitsFrame,
            rotation = rotation
        )

        currentFlow.processCameraFrame(documentDetectionFrame)
    }

    /**
     * Without outer preview limits the raw JPEG is saved uncropped.
     */
    fun onPictureCaptured(jpegData: ByteArray, width: Int, height: Int) {
        val previewLimits = cameraWrapper.outerPreviewLimits
        val image = previewLimits?.let {
            // need to scale the crop values according to the image size/preview size ratio
            val ratio = cameraWrapper.getZoomFactor(height, width)

            // Preview coordinates are converted to image coordinates, with the offset added before
            // dividing. For example, left 100, offset 20 and ratio 0.5 give originX 240, and a
            // limit width of 400 gives a frame width of 800.
            val frame = Frame(
                width = (it.width() / ratio).toInt(),
                height = (it.height() / ratio).toInt(),
                originX = (
                        (it.left + cameraWrapper.getHorizontalOffset(height, width)) / ratio
                        ).toInt(),
                originY = (
                        (it.top + cameraWrapper.getVerticalOffset(height, width)) / ratio
                        ).toInt()
            )

            // The crop uses the rotation read from the JPEG's EXIF orientation.
            val exifInfo = Exif.exifOrientationIdentifier(jpegData)
            val degrees = imageUtils.getExifOrientationDegrees(exifInfo)

            val documentImage = DocumentDetectionFrame(
                preview = jpegData,
                originalWidth = width,
                originalHeight = height,
                screenWidth = width,
                screenHeight = height,
                outerFramePreviewLimitsFrame = frame,
                rotation = degrees
            )
            imageUtils.cropImage(jpegData, documentImage).imageContent
        } ?: jpegData
        val file = File(view.capturedFilesDir, currentFlow.captureFilename)
        try {
            FileOutputStream(file.path).use { fos -> fos.write(image) }
        } catch (e: IOException) {
            // A failed write is only logged, and the flow is still told that an image was
            // captured.
            Timber.e("Failed saving image")
        }
        currentFlow.onImageCaptured()
    }

    override fun onUnknownCameraError(exception: UnknownCameraException) {
        val data = Intent().putExtra("ixsafen_exception_result", exception)
        // Finishes with result code -2 and puts the exception in the returned intent.
        view.finishActivityWithResult(-2, data)
    }

    /**
     * success and videoPath are not used; only the storage poller is stopped before the flow is
     * notified.
     */
    fun onVideoCaptured(success: Boolean, videoPath: String) {
        storageThresholdDisposable.rxDispose()
        currentFlow.onVideoCaptured()
    }

    fun permissionHasGranted() {
        startFlow()
    }

    /**
     * Preview limits are set immediately, but configureCamera runs only once the preview exists,
     * and otherwise it runs later from onCameraPreviewAvailable.
     */
    fun setMeasuredFrameRectangles(overlayMetrics: OverlayMetrics) {
        this.overlayMetrics = overlayMetrics
        cameraWrapper.setPreviewLimits(overlayMetrics.visibleCaptureRect, overlayMetrics.realCaptureRect)

        if (cameraPreviewAvailable) {
            cameraWrapper.configureCamera(overlayMetrics.bigHorizontalWeight, overlayMetrics.verticalWeight)
        }
    }

    fun setUp(view: CaptureFlow, flowFinder: FlowFinder, cameraPreview: CameraSourcePreview) {
        this.view = view
        this.flowFinder = flowFinder
        // Creates the wrapper with this presenter as its listener and selects a non-front camera.
        cameraWrapper = CameraWrapper(cameraPreview, this)
        cameraWrapper.setIsFront(false)
    }

    fun start(intent: Intent) {
        currentFlow = flowFinder.findFlow(intent)

        view.activityLifecycle.a(currentFlow)

        // Once the permissions are granted, the host calls permissionHasGranted, which starts the
        // flow.
        val permissions = currentFlow.requiredPermissions
        view.requestForPermissions(permissions)
    }

    /**
     * Only starts storage monitoring for video requirements; it does not tell the wrapper to
     * record.
     */
    fun startVideoRecording() {
        val requirements = cameraRequirement

        if (requirements is VideoCapture) {
            startStorageThresholdObserver(requirements.captureConfig)
        }
    }

    /**
     * Stops and releases the camera directly, leaving cameraRequirement and cameraPreviewAvailable
     * unchanged.
     */
    fun stop() {
        stopCamera(CameraRequirements.None())
        storageThresholdDisposable.rxDispose()
    }

    fun stopCamera() {
        // The flag is cleared only after the update, so the None requirement still reaches the
        // camera while the preview counts as available.
        updateCameraRequirement(CameraRequirements.None())
        cameraPreviewAvailable = false
    }

    fun stopVideoRecording(save: Boolean) {
        storageThresholdDisposable.rxDispose()
        cameraWrapper.setTorchMode(TorchMode.OFF)
        // The torch is turned off in every case, but recording is finished only if it is running.
        if (cameraWrapper.isRecording) cameraWrapper.finishRecording(save)
    }

    fun updateCameraRequirement(cameraRequirements: CameraRequirements) {
        // A requirement equal to the current one is ignored; any other is stored even when the
        // preview is not ready.
        if (cameraRequirement == cameraRequirements) return
        cameraRequirement = cameraRequirements
        updateCameraState(cameraRequirements)
    }

    private fun startCameraForImage(capture: ImageCapture) {
        // Each start sets the torch before starting the camera and installs the frame callback
        // afterwards.
        cameraWrapper.setTorchMode(capture.torchMode)
        cameraWrapper.start(false, false)
        cameraWrapper.setFrameCallback()
    }

    private fun startCameraForVideo(capture: VideoCapture) {
        cameraWrapper.setTorchMode(capture.torchMode)
        cameraWrapper.start(true, capture.captureConfig)
        cameraWrapper.setFrameCallback()
    }

    private fun startFlow() {
        currentFlow.start()
    }

    /**
     * Stops the camera and then releases it, after applying the torch mode carried by None.
     */
    private fun stopCamera(none: CameraRequirements.None) {
        cameraWrapper.setTorchMode(none.torchMode)
        cameraWrapper.stop()
        cameraWrapper.release()
    }

    private fun updateCameraState(requirements: CameraRequirements) {
        // Nothing is applied until the preview is available.
        if (!cameraPreviewAvailable) return

        when (requirements) {
            is VideoCapture -> startCameraForVideo(requirements)
            is ImageCapture -> startCameraForImage(requirements)
            is CameraRequirements.None -> stopCamera(requirements)
        }
    }
}
