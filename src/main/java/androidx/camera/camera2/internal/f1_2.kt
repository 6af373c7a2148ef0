/*
 * Routes many unrelated callback interfaces through one class, choosing behavior by the integer d
 * and casting the single captured value e to whatever that branch expects. The future resolvers
 * hand the completer to a session or repository object. The Rx consumers and mapping functions
 * forward to static helpers of other classes. The default consumer branch turns workflow one-off
 * events into capture activity launches or a finished activity result. The remaining interface
 * methods ignore d and always cast e to one fixed type, so a mismatched pair of d and e fails only
 * when that callback fires.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.database.Cursor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.instabug.survey.SurveyPlugin
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.model.ActiveVideoCaptureResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.upload.AVCUploadViewModel
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor
import com.ixsafen.android.sdk.capture.detector.face.FaceDetector
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalyticsImpl
import com.ixsafen.android.sdk.capture.internal.util.a
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.LivenessIntroVideoRepository
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer
import com.ixsafen.android.sdk.capture.ui.camera.view.PlaybackControlsVideoPlayerView
import com.ixsafen.android.sdk.s1_2
import com.ixsafen.android.sdk.t_2
import com.ixsafen.android.sdk.workflow.IxsafenWorkflow
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowFragment
import com.ixsafen.api.client.data.DocSide
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import surveyevents.ChatEvent
import kotlin.jvm.internal.Ref
import camera.j_2
import consumers.EventConsumer
import persistence.EventStore
import tasks.TaskCallback
import java.util.HashSet

class f1_2(val e: Any?, val d: Int) :
        CallbackToFutureAdapter.Resolver<Any?>,
        EventStore.CursorFunction<Any?, Any?>,
        EventConsumer,
        Function<Any?, Any?>,
        Consumer<Any?>,
        TaskCallback,
        ErrorDialogFeature.Listener,
        MarketingCloudSdk.InitializationListener {

    /**
     * Only d == 0 is told apart here; every other d treats e as j_2.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (d) {
            0 -> {
                val session = e as i1
                // Storing the completer in r hands completion of the returned future to the
                // session; the returned string serves only as the future's debug label.
                session.r = completer
                return "ClosingDeferrableSurfaceFuture[session=$session]"
            }
            else -> {
                val cameraRepository2 = e as j_2
                // The completer is written while holding a's lock, so code that reads e under the
                // same lock sees the new value.
                synchronized(cameraRepository2.a) {
                    cameraRepository2.e = completer
                    return "CameraRepository-deinit"
                }
            }
        }
    }

    /**
     * d values 4, 6, 9 and 15 forward the event to static handlers that take e as receiver; any
     * other d treats e as a WorkflowFragment and the value as an s1_2 event.
     */
    override fun accept(value: Any?) {
        val event = value
        when (d) {
            4 -> SurveyPlugin.a(e as SurveyPlugin, event as ChatEvent)
            6 -> AVCUploadViewModel.d(e as AVCUploadViewModel, event as ActiveVideoCaptureResult)
            9 -> IxsafenAnalyticsImpl.b(e as IxsafenAnalyticsImpl, event as String)
            15 -> PlaybackControlsVideoPlayerView.c(e as PlaybackControlsVideoPlayerView, event as Long)
            else -> {
                val workflowFragment = e as WorkflowFragment
                when (val oneOffEvent = event as s1_2) {
                    // Each of these three events first navigates the launcher's f to t_2.d and
                    // then starts one CaptureActivity flow through the launcher h.
                    s1_2.d_2.a, s1_2.e_2.a, is s1_2.c_2 -> {
                        val workflowIntentLauncher = workflowFragment.C0()
                        workflowIntentLauncher.f.navigateTo(t_2.d)
                        if (oneOffEvent == s1_2.a_2.a) return
                        when (oneOffEvent) {
                            s1_2.d_2.a -> {
                                val resultLauncher = workflowIntentLauncher.h
                                val intent = CaptureActivity.createFaceIntent(workflowIntentLauncher.d, workflowIntentLauncher.e, null)
                                resultLauncher.launch(intent)
                            }
                            s1_2.e_2.a -> {
                                val resultLauncher = workflowIntentLauncher.h
                                val intent = CaptureActivity.createLivenessIntent(workflowIntentLauncher.d, workflowIntentLauncher.e)
                                resultLauncher.launch(intent)
                            }
                            is s1_2.c_2 -> {
                                val resultLauncher = workflowIntentLauncher.h
                                // The front-side flag is true only when the event's side c equals
                                // DocSide.FRONT; for example, DocSide.BACK passes false.
                                val intent = CaptureActivity.createDocumentIntent(
                                        workflowIntentLauncher.d,
                                        workflowIntentLauncher.e,
                                        oneOffEvent.c == DocSide.FRONT,
                                        oneOffEvent.a,
                                        oneOffEvent.b,
                                        oneOffEvent.d,
                                        oneOffEvent.e
                                )
                                resultLauncher.launch(intent)
                            }
                            else -> Unit
                        }
                    }
                    s1_2.a_2.a -> Unit
                    is s1_2.b_2.a_2 -> {
                        // return error
                        val finishWithErrorIntent = Intent()
                        // The workflow exception wraps the original throwable and uses its
                        // message, falling back to an empty string when that message is null.
                        finishWithErrorIntent.putExtra(
                                "ixsafen_exception_result",
                                IxsafenWorkflow.WorkflowException(oneOffEvent.a.message.orEmpty(), oneOffEvent.a)
                        )
                        // setResult is called before finish, so the activity ends with result code
                        // b and this error intent.
                        workflowFragment.requireActivity().setResult(oneOffEvent.b, finishWithErrorIntent)
                        workflowFragment.requireActivity().finish()
                    }
                    is s1_2.b_2.b_3 -> {
                        // This event finishes the activity with result code a and no data intent.
                        workflowFragment.requireActivity().setResult(oneOffEvent.a)
                        workflowFragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Any d without its own branch falls to the last one, which treats e as an Observable and the
     * value as a Long.
     */
    override fun apply(input: Any?): Any? {
        val value = input
        when (d) {
            3 -> {
                // Groups cursor rows into allProjects by the id in column 0, creating each id's
                // set on first sight; rows (7,"a","x"), (7,"b","y") and (9,"a","x") give key 7 two
                // entries and key 9 one entry.
                val allProjects = e as MutableMap<Long, MutableSet<EventStore.Entry>>
                val it = value as Cursor
                val encoding = EventStore.payloadEncoding

                // moveToNext advances from the cursor's current position, so the loop visits each
                // remaining row, and an empty cursor leaves the map unchanged.
                while (it.moveToNext()) {
                    val i = it.getLong(0)
                    var set = allProjects[i]
                    if (set == null) {
                        set = HashSet()
                        allProjects[i] = set
                    }
                    set.add(EventStore.Entry(it.getString(1), it.getString(2)))
                }
                // The function returns null; its output is the map passed in as e, filled in
                // place.
                return null
            }
            5 -> {
                val tagRef = e as Ref.ObjectRef<*>
                val error = value as Throwable
                return UploadActiveVideoCaptureUseCase.b(tagRef, error)
            }
            7 -> {
                val processor = e as OnCameraFrameViewEventProcessor
                val it = value as DocumentCaptureRect
                return OnCameraFrameViewEventProcessor.g(processor, it)
            }
            8 -> {
                val faceDetector = e as FaceDetector
                val frame = value as FaceDetectionFrame
                return FaceDetector.a(faceDetector, frame)
            }
            10 -> {
                val nativeDetector = e as NativeDetector
                // Unlike the neighbouring branches, this one returns an instance method's blur
                // result rather than a static helper's.
                return nativeDetector.isBlurDetected(value as DocumentDetectionFrame)
            }
            13 -> {
                val repository = e as LivenessIntroVideoRepository
                return LivenessIntroVideoRepository.a(repository, value as String)
            }
            else -> {
                val it = value as Long
                // The Long value is passed along with the Observable in e to
                // DocumentCaptureDelayTransformer.c, which builds the result.
                return DocumentCaptureDelayTransformer.c(e as Observable<*>, it)
            }
        }
    }

    /**
     * Closing the error dialog always calls LivenessFlowStartActivity.t0 with e, whatever d holds.
     */
    override fun onErrorDialogClose() {
        val activity = e as LivenessFlowStartActivity
        LivenessFlowStartActivity.t0(activity)
    }

    /**
     * Passes the listener in e and the initialization status to MarketingCloudConfig.b; d is not
     * consulted.
     */
    override fun complete(status: InitializationStatus) {
        val moduleReadyListener2 = e as ModuleReadyListener
        MarketingCloudConfig.b(moduleReadyListener2, status)
    }

    /**
     * Hands the emitter in e and the task result to the helper a; d is ignored here as well.
     */
    override fun onSuccess(result: Any?) {
        a(e as SingleEmitter<*>, result)
    }
}
