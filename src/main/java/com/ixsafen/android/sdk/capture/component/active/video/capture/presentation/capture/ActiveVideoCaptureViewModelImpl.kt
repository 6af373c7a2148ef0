/*
 * Drives an active video face capture session as a small state machine held in a BehaviorSubject
 * of view states. Face detector results are moved into preview coordinates, published for drawing,
 * passed to head-turn guidance while recording, and checked against an oval to give an alignment
 * that moves the state between face alignment, a delayed start and recording. A recording ends
 * when head-turn guidance reports completion, when the face leaves the frame, on stop, or when a
 * 20 second timer runs out, and the elapsed time decides between a finished and a too-short
 * result. Alignment hints come from this class and from the alignment timer, and analytics events
 * are tracked at each transition. Nothing reacts to detector results until initialize subscribes,
 * and onDestroy releases the subscriptions, camera and detector.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture

import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsCaptureStatus
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsEvent
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsFaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraController
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetector
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.OvalRect
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentFeedback
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentTimer
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceCenterIsInFrame
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceCenterIsNotInFrame
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HideFeedback
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ShowFeedback
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToFaceAlignmentMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToPreviewCoordinatesTransformer
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.plusAssign
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Detector results and timer ticks are moved to schedulersProvider.ui before they read or write
 * viewStateSubject or recordingTime.
 */
internal class ActiveVideoCaptureViewModelImpl(
    private val ovalRect: OvalRect,
    private val faceDetector: FaceDetector,
    private val cameraController: IxsafenCameraController,
    private val faceAlignmentTimer: FaceAlignmentTimer,
    private val headTurnGuidanceViewModel: HeadTurnGuidanceViewModel,
    private val toPreviewCoordinatesTransformer: ToPreviewCoordinatesTransformer,
    private val toFaceAlignmentMapper: ToFaceAlignmentMapper,
    private val analytics: IxsafenAnalytics,
    private val schedulersProvider: SchedulersProvider,
) : ActiveVideoCaptureViewModel {

    /**
     * Reset to 0 when a recording starts, then written by timer ticks. Tick n (from 0) arrives at
     * (n + 1) * 100 ms and stores n * 100, so the value runs one period behind the real elapsed
     * time.
     */
    private var recordingTime = 0L // in milliseconds

    /**
     * Holds the long-lived detector and head-turn subscriptions; it is disposed only in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so stopRecording can clear just the timer with clear(),
     * which leaves this container usable for the next startRecording.
     */
    private val recordingTimerDisposable = CompositeDisposable()

    /**
     * Holds the current capture phase and starts in FaceAlignment; isRecording, isFaceAlignment
     * and the other checks read its current value synchronously.
     */
    private val viewStateSubject =
        BehaviorSubject.createDefault<ActiveVideoCaptureViewModel.ViewState>(ActiveVideoCaptureViewModel.ViewState.FaceAlignment)
    override val viewState = viewStateSubject.hide()

    private val faceAlignmentFeedbackSubject = PublishSubject.create<FaceAlignmentFeedback>()
    /**
     * Merges this class's own hints with the timer's hints. distinctUntilChanged drops repeats, so
     * MoveBack sent on consecutive frames reaches the view once. The NoFaceDetected analytics
     * event runs in doOnNext, so it is tracked for each subscriber on every emission that passes.
     */
    override val faceAlignmentFeedback =
        faceAlignmentFeedbackSubject.hide()
            .mergeWith(faceAlignmentTimer.feedbackObservable)
            .distinctUntilChanged()
            .observeOn(schedulersProvider.ui)
            .doOnNext { feedback ->
                if (feedback is ShowFeedback.NoFaceDetected) {
                    trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.NO_FACE_DETECTED)
                }
            }

    private fun emitFaceAlignmentFeedback(feedback: FaceAlignmentFeedback) {
        faceAlignmentFeedbackSubject.onNext(feedback)
    }

    /**
     * Emits each detected face already mapped into preview coordinates.
     */
    private val detectedFaceSubject = PublishSubject.create<FaceDetectorResult.FaceDetected>()
    override val detectedFace = detectedFaceSubject.hide()

    /**
     * Copies the detector result and replaces only faceRect, mapping it from the detector's
     * inputRect space into previewRect; the other fields keep their values.
     */
    private fun getTransformedFaceDetected(
        detected: FaceDetectorResult.FaceDetected,
        previewRect: IxsafenRectF,
    ) = detected.copy(
        faceRect = toPreviewCoordinatesTransformer.transform(
            detected.inputRect,
            detected.faceRect,
            previewRect,
        ),
    )

    /**
     * Receives only alignments that passed the filters in observeFaceDetector. The timer is
     * cancelled first on every call, so it keeps running only while the face center is out of the
     * frame, where handleFaceCenterIsNotInFrame starts it again.
     */
    private fun handleFaceAlignment(alignment: FaceAlignment) {
        faceAlignmentTimer.cancel()
        when (alignment) {
            FaceCenterIsNotInFrame -> handleFaceCenterIsNotInFrame()

            FaceCenterIsInFrame.FaceIsAligned -> {
                emitFaceAlignmentFeedback(HideFeedback)
                // FaceIsAligned is the only alignment that leaves FaceAlignment. From here the
                // filters pass nothing but FaceCenterIsNotInFrame until recording starts or the
                // face is lost.
                setViewState(ActiveVideoCaptureViewModel.ViewState.DelayStartRecording)
                trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_ALIGNED)
            }

            // Size hints arrive only when the state is not delaying, recording or terminal, and
            // they leave the state unchanged.
            FaceCenterIsInFrame.FaceIsTooBig -> {
                emitFaceAlignmentFeedback(ShowFeedback.MoveBack)
                trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_DETECTED)
            }

            FaceCenterIsInFrame.FaceIsTooSmall -> {
                emitFaceAlignmentFeedback(ShowFeedback.MoveCloser)
                trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_DETECTED)
            }
        }
    }

    /**
     * Shared by the mapped FaceCenterIsNotInFrame path and the NoFaceDetected path. A recording in
     * progress is discarded: the camera is stopped and reset and FACE_LOST is tracked. The state
     * then returns to FaceAlignment, also from DelayStartRecording.
     */
    private fun handleFaceCenterIsNotInFrame() {
        // Started whenever the face center leaves the frame; any later in-frame alignment cancels
        // it again in handleFaceAlignment.
        faceAlignmentTimer.start()
        if (isRecording()) {
            stopRecording()
            cameraController.reset()
            trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.FACE_LOST)
        }
        setViewState(ActiveVideoCaptureViewModel.ViewState.FaceAlignment)
    }

    private fun isDelayingStartRecording() = viewStateSubject.value is ActiveVideoCaptureViewModel.ViewState.DelayStartRecording

    private fun isFaceAlignment() = viewStateSubject.value is ActiveVideoCaptureViewModel.ViewState.FaceAlignment

    /**
     * True for the three end states. In these states detector results no longer change the state
     * until something such as onAlertDialogDismissed sets FaceAlignment again.
     */
    private fun isInTerminalState() =
        viewStateSubject.value is ActiveVideoCaptureViewModel.ViewState.RecordingFinished ||
            viewStateSubject.value is ActiveVideoCaptureViewModel.ViewState.RecordingTimeout ||
            viewStateSubject.value is ActiveVideoCaptureViewModel.ViewState.RecordingIsTooShort

    /**
     * The oval is sized once from previewRect's width and height, and every frame is checked
     * against that oval. After mapping, the filters let only FaceCenterIsNotInFrame through while
     * delaying or recording, and nothing in a terminal state. The final distinctUntilChanged hands
     * each new alignment to handleFaceAlignment once. Example: FaceIsTooSmall on three frames
     * gives one MoveCloser, and a following FaceIsAligned moves the state to DelayStartRecording.
     */
    private fun observeFaceDetector(previewRect: IxsafenRectF) {
        val previewOvalRect = ovalRect.get(previewRect.width(), previewRect.height())
        compositeDisposable += faceDetector.resultObservable
            .distinctUntilChanged()
            .observeOn(schedulersProvider.ui)
            .doOnNext { result ->
                if (result is FaceDetectorResult.NoFaceDetected && !isFaceAlignment() && !isInTerminalState()) {
                    // NoFaceDetected skips the mapping below and ends a delayed start or a
                    // recording directly. It is ignored when the state is already FaceAlignment or
                    // terminal.
                    handleFaceCenterIsNotInFrame()
                }
            }
            .ofType(FaceDetectorResult.FaceDetected::class.java)
            .map { getTransformedFaceDetected(it, previewRect) }
            .doOnNext {
                // Every detected face is published, and while recording its angle drives head-turn
                // guidance, even though the alignment filters below discard most of those frames.
                detectedFaceSubject.onNext(it)
                if (isRecording()) headTurnGuidanceViewModel.handleFaceRotation(it.faceAngle)
            }
            .map { toFaceAlignmentMapper.map(previewOvalRect, it.faceRect, it.faceAngle, isRecording()) }
            .filter { !isDelayingStartRecording() || (isDelayingStartRecording() && it == FaceCenterIsNotInFrame) }
            .filter { !isRecording() || (isRecording() && it == FaceCenterIsNotInFrame) }
            .filter {
                // Drops all alignments once a recording has ended, whichever way it ended.
                viewStateSubject.value !is ActiveVideoCaptureViewModel.ViewState.RecordingFinished &&
                    viewStateSubject.value !is ActiveVideoCaptureViewModel.ViewState.RecordingTimeout &&
                    viewStateSubject.value !is ActiveVideoCaptureViewModel.ViewState.RecordingIsTooShort
            }
            .distinctUntilChanged()
            .subscribe(::handleFaceAlignment)
    }

    /**
     * Head-turn completion is the normal end of a recording. recordingTime holds the last
     * processed tick, so a turn finished 1.25 s after start reads 1100 and counts as too short. A
     * turn finished 1.75 s after start reads 1600 and counts as finished.
     */
    private fun observeHeadTurnCompleted() {
        compositeDisposable += headTurnGuidanceViewModel.viewState
            .filter { it.isCompleted }
            .subscribe {
                // Stopping and clearing the timer before recordingTime is read keeps later ticks
                // from changing the value being checked.
                stopRecording()
                if (recordingTime < MIN_RECORDING_TIME_MILLISECONDS) {
                    setViewState(ActiveVideoCaptureViewModel.ViewState.RecordingIsTooShort)
                    analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTooFast)
                } else {
                    setViewState(ActiveVideoCaptureViewModel.ViewState.RecordingFinished)
                    trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.CAPTURE_COMPLETED)
                }
            }
    }

    /**
     * Shared by both error dialogs: it resets the camera and returns to FaceAlignment so the
     * detector pipeline can begin a new attempt.
     */
    private fun onAlertDialogDismissed() {
        cameraController.reset()
        setViewState(ActiveVideoCaptureViewModel.ViewState.FaceAlignment)
    }

    /**
     * takeUntil lets tick 200 through and then completes, because 200 * 100 equals 20000. That
     * tick stores 20000 about 20.1 s after start, and completion then ends the recording as a
     * timeout. If stopRecording runs earlier, clearing recordingTimerDisposable disposes the
     * interval, so doOnComplete never fires.
     */
    private fun startRecordingTimer() {
        // Reset here and not in stopRecording, so the head-turn handler can still read the last
        // value after the timer is cleared.
        recordingTime = 0L
        recordingTimerDisposable += Observable.interval(
            TIMER_PERIOD_MILLISECONDS,
            TimeUnit.MILLISECONDS,
            schedulersProvider.timer,
        )
            .takeUntil { it * TIMER_PERIOD_MILLISECONDS == MAX_RECORDING_TIME_MILLISECONDS }
            .observeOn(schedulersProvider.ui)
            .doOnNext { recordingTime = it * TIMER_PERIOD_MILLISECONDS }
            .doOnComplete {
                // Same steps as the too-short path in observeHeadTurnCompleted, but with the
                // timeout state and event.
                stopRecording()
                setViewState(ActiveVideoCaptureViewModel.ViewState.RecordingTimeout)
                analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTimeout)
            }
            .subscribe()
    }

    /**
     * The alignment timer starts before any detector result arrives, so it runs from the beginning
     * until an alignment cancels it.
     */
    override fun initialize(previewRect: IxsafenRectF) {
        faceAlignmentTimer.start()
        observeFaceDetector(previewRect)
        observeHeadTurnCompleted()
        analytics.track(AvcAnalyticsEvent.FaceAlignment)
    }

    /**
     * Only the RecordingStarted state counts as recording; DelayStartRecording does not.
     */
    override fun isRecording() = viewStateSubject.value is ActiveVideoCaptureViewModel.ViewState.RecordingStarted

    /**
     * Disposing compositeDisposable ends the detector and head-turn subscriptions before the
     * camera and detector are released.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        cameraController.onDestroy()
        faceDetector.close()
    }

    /**
     * Tracks the restart event after the state is back in FaceAlignment.
     */
    override fun onRecordingTimeoutAlertDialogDismissed() {
        onAlertDialogDismissed()
        analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTimeoutRestartCapture)
    }

    /**
     * Same reset as the timeout dialog, tracked with the too-fast restart event.
     */
    override fun onRecordingTooShortAlertDialogDismissed() {
        onAlertDialogDismissed()
        analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTooFastRestartCapture)
    }

    /**
     * Leaving the screen abandons an active recording without a capture status event and returns
     * to FaceAlignment. A delayed start keeps its state.
     */
    override fun onStop() {
        faceAlignmentTimer.cancel()
        if (isRecording()) {
            stopRecording()
            setViewState(ActiveVideoCaptureViewModel.ViewState.FaceAlignment)
        }
        cameraController.onStop()
    }

    /**
     * Used on every path that ends a recording. It does not change the view state, so each caller
     * sets the state it needs.
     */
    private fun stopRecording() {
        cameraController.stopRecording()
        recordingTimerDisposable.clear()
    }

    private fun trackCaptureStatusAnalyticsEvent(status: AvcAnalyticsCaptureStatus) {
        analytics.track(AvcAnalyticsEvent.FaceCaptureStatus(value = status.value))
    }

    private fun trackFaceAlignmentAnalyticsEvent(alignment: AvcAnalyticsFaceAlignment) {
        analytics.track(AvcAnalyticsEvent.FaceAlignmentStatus(value = alignment.value))
    }

    /**
     * Internal rather than private, so code in the same module can set the state directly.
     */
    internal fun setViewState(viewState: ActiveVideoCaptureViewModel.ViewState) {
        viewStateSubject.onNext(viewState)
    }

    /**
     * RecordingStarted is set before the camera starts, so isRecording is already true for frames
     * handled afterwards and the filters stop passing size hints.
     */
    override fun startRecording() {
        setViewState(ActiveVideoCaptureViewModel.ViewState.RecordingStarted)
        cameraController.startRecording()
        startRecordingTimer()
        trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.CAPTURE_STARTED)
    }

    companion object {
        /**
         * Must be a multiple of TIMER_PERIOD_MILLISECONDS, because the timer's takeUntil compares
         * with ==; 20000 / 100 gives tick 200.
         */
        const val MAX_RECORDING_TIME_MILLISECONDS = 20000L
        /**
         * Compared with recordingTime, which trails the real elapsed time by one timer period.
         */
        const val MIN_RECORDING_TIME_MILLISECONDS = 1500L
        const val TIMER_PERIOD_MILLISECONDS = 100L
    }
}
