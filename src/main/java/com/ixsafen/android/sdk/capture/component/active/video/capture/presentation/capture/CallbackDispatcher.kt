/*
 * Routes calls from several callback interfaces through one class: each instance holds a target
 * and an integer type code, and every overridden method switches on that code, casts target and
 * value to the types that branch expects, then either does the work inline or hands it to a method
 * on the target's class. The code chosen at construction must match both the interface the caller
 * invokes and the runtime class of target, otherwise a cast fails with ClassCastException. Codes
 * not listed in a method fall to that method's else branch, while onFragmentResult and run ignore
 * the type entirely.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.encoders.EncodingException
import com.instabug.library.annotation.AnnotationView
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.AVCGuidanceVideoRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoViewModelImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignment
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.ViewEvent
import com.ixsafen.android.sdk.capture.internal.navigation.Screen
import com.ixsafen.android.sdk.capture.internal.navigation.ScreenWithResIdTitle
import com.ixsafen.android.sdk.capture.internal.navigation.ScreenWithStringTitle
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter
import com.ixsafen.android.sdk.capture.ui.camera.exception.UnknownCameraException
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessPerformedChallenges
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.ui.nfc.model.NfcProperties
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostFragment
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel
import com.ixsafen.android.sdk.capture.utils.retryWithExponentialBackOff
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter
import com.ixsafen.android.sdk.CaptureResult
import com.ixsafen.android.sdk.CurrentTaskState
import com.ixsafen.android.sdk.DocumentUploadResult
import com.ixsafen.android.sdk.LoadingScreen
import com.ixsafen.android.sdk.WorkflowLoadingController
import com.ixsafen.android.sdk.WorkflowPoller
import com.ixsafen.android.sdk.WorkflowTask
import com.ixsafen.android.sdk.BackstackEventsProcessor
import com.ixsafen.android.sdk.ToolbarState
import com.ixsafen.android.sdk.workflow.internal.utils.WorkflowIntentLauncher
import com.ixsafen.api.client.ApiErrorHandler
import com.ixsafen.api.client.data.DocumentCreateResponse
import com.ixsafen.api.client.exception.TokenExpiredException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.ResponseBody

/**
 * Shared callback implementation; [type] selects which handler runs for [target].
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    Predicate<Any>,
    AnnotationView.f_2,
    fe.c_2,
    Function<Any, Any>,
    Consumer<Any>,
    FragmentResultListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * The branches for codes 0, 3, 16 and the else branch carry their logic inline, while 4, 7 and
     * 10 forward to static helpers.
     */
    override fun apply(value: Any): Any {
        return when (type) {
            0 -> {
                // Type 0 sends one POST and turns the outcome into an i3.c_2.b_2 built from a
                // status code, an optional URL and a long; failures while writing the body become
                // 400 or 500 results instead of being thrown.
                val backend = target as i3.c_2
                val request = value as i3.c_2.a_2
                b6.e_2.M("CctTransportBackend", "Making request to: %s", request.a)
                val connection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // field g of the target.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.g
                connection.doOutput = true
                // Redirects are not followed automatically; a 301, 302 or 307 is reported back
                // with its Location instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"))
                // The body is gzip-compressed below, and these headers announce that and ask for a
                // gzip reply, which the reading branch handles.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.c
                // The key header is sent only when field c of the request is non-null.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // use closes the gzip stream before the connection's output stream, so the
                    // gzip trailer is written before the body ends.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.a.b(request.b, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // they must be caught before it; placed after it, they would be reported as
                    // 400 instead of 500.
                    b6.e_2.Q("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return i3.c_2.b_2(500, null, 0L)
                } catch (e: UnknownHostException) {
                    b6.e_2.Q("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return i3.c_2.b_2(500, null, 0L)
                } catch (e: EncodingException) {
                    // Failures to encode or write the body map to 400, with no URL and zero for
                    // the long.
                    b6.e_2.Q("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return i3.c_2.b_2(400, null, 0L)
                } catch (e: IOException) {
                    b6.e_2.Q("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return i3.c_2.b_2(400, null, 0L)
                }
                // Reading responseCode sits outside the try, so an IOException here propagates to
                // the caller instead of becoming a result code.
                val responseCode = connection.responseCode
                b6.e_2.c0("Status Code: $responseCode")
                b6.e_2.c0("Content-Type: " + connection.getHeaderField("Content-Type"))
                b6.e_2.c0("Content-Encoding: " + connection.getHeaderField("Content-Encoding"))
                // Redirects go to the else branch, any other non-200 code such as 404 returns at
                // once with no URL and zero, and only 200 reads the body.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return i3.c_2.b_2(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream =
                            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        stream.use {
                            // The body is parsed by j3.j_2.a and cast to j3.f_2, and its field a
                            // becomes the long of the result, so a 200 reply yields (200, null,
                            // that value).
                            val nextRequestMillis =
                                (j3.j_2.a(BufferedReader(InputStreamReader(it))) as j3.f_2).a
                            i3.c_2.b_2(responseCode, null, nextRequestMillis)
                        }
                    }
                } else {
                    val location = connection.getHeaderField("Location")
                    // For a redirect the Location header becomes the result's URL and the long is
                    // zero.
                    i3.c_2.b_2(responseCode, URL(location), 0L)
                }
            }
            3 -> {
                // Type 3 derives the toolbar state from a back-stack snapshot, taking the title
                // only from the last screen.
                val processor = target as BackstackEventsProcessor
                val backStackSnapshot = value as List<*>
                val screens: List<Screen> = processor.mapToScreens(backStackSnapshot)
                val lastScreen = screens.lastOrNull()
                // An empty stack gives a default-constructed ToolbarState.
                if (lastScreen == null) {
                    ToolbarState()
                } else {
                    // Screens that carry neither a resource id nor a string title get an empty
                    // title.
                    val title = when (lastScreen) {
                        is ScreenWithResIdTitle -> processor.context.getString(lastScreen.titleResId)
                        is ScreenWithStringTitle -> lastScreen.titleString
                        else -> ""
                    }
                    // The flag is true whenever more than one screen is stacked: a snapshot
                    // mapping to 2 screens gives true, 1 screen gives false.
                    ToolbarState(screens.size > 1, title)
                }
            }
            4 -> AVCGuidanceVideoRepositoryImpl.handleResponseBody(
                target as AVCGuidanceVideoRepositoryImpl,
                value as ResponseBody
            )
            7 -> AnnouncementService.mapEnabledState(target as Completable, value as Boolean)
            10 -> CapturePresenter.withDocumentResponse(
                target as CapturePresenter.UploadBinaryResult,
                value as DocumentCreateResponse
            )
            16 -> {
                // Type 16 turns a current task state into a stream of polled task states; an empty
                // Observable completes at once, so that state triggers no requests.
                val poller = target as WorkflowPoller
                val currentTaskState = value as CurrentTaskState
                // Polling continues only while the workflow is waiting on a task outside the app
                val shouldPoll = when (currentTaskState) {
                    CurrentTaskState.Polling -> true
                    is CurrentTaskState.Finished -> false
                    is CurrentTaskState.Active -> when (currentTaskState.task) {
                        is WorkflowTask.Pending -> true
                        is WorkflowTask.Interactive, is WorkflowTask.Terminal -> false
                    }
                }
                if (!shouldPoll) {
                    return Observable.empty<Any>()
                }
                // Ticks every 2000 ms on the provider's timer scheduler, the first 2 seconds after
                // subscription; distinctUntilChanged further down drops a mapped task equal to the
                // previous one, so repeated polls of an unchanged workflow emit nothing.
                Observable.interval(2000L, TimeUnit.MILLISECONDS, poller.schedulersProvider.timer)
                    .concatMapSingle {
                        poller.workflowService.getWorkflow(poller.workflowConfig.workflowRunId)
                    }
                    .map(poller.workflowTaskMapper::mapFromWorkflowResponse)
                    .retryWithExponentialBackOff(2, 5, poller.schedulersProvider.timer)
                    .onErrorResumeNext { throwable ->
                        Timber.Forest.e(throwable, "Failure during polling")
                        // Once retries are exhausted the error is logged and the stream completes
                        // instead of failing.
                        Observable.empty()
                    }
                    .distinctUntilChanged()
            }
            else -> {
                // Every other code turns an error into a failed Completable: a throwable that
                // isTokenExpired accepts is replaced by a new TokenExpiredException, and any other
                // is passed on unchanged.
                val errorHandler = target as ApiErrorHandler
                val throwable = value as Throwable
                Completable.error(if (errorHandler.isTokenExpired(throwable)) TokenExpiredException() else throwable)
            }
        }
    }

    /**
     * Type 13 hands the result to PoaHostFragment; every other code treats it as the return of a
     * capture screen and publishes a CaptureResult on the launcher's resultSubject.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            13 -> PoaHostFragment.handleActivityResult(target as PoaHostFragment, result)
            else -> {
                val launcher = target as WorkflowIntentLauncher
                // The current screen is exited first, for every result code, so even ignored or
                // unparseable results leave the screen.
                launcher.navigator.exitCurrentScreen()
                val captureResult: CaptureResult
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; -2, 445 and 446 are matched
                // by value, and any other code returns without emitting.
                when (result.resultCode) {
                    -2 -> {
                        // For -2, a missing intent or an extra that is not an
                        // UnknownCameraException ends the call with nothing emitted.
                        val data = result.data ?: return
                        val exception =
                            data.getSerializableExtra("ixsafen_exception_result") as? UnknownCameraException ?: return
                        captureResult = CaptureResult.Error.CameraException(exception)
                    }
                    -1 -> {
                        // Success data is checked in a fixed order, document type first, then a
                        // video path, then a face photo, and the first match emits and returns.
                        val data = result.data ?: return
                        if (IntentHelper.getDocTypeFrom(data) != null) {
                            val documentDataBundle = IntentHelper.getDocumentDataBundle(data)
                            val artifact = CaptureActivity.getUploadedArtifact(data)
                            val nfcProperties = IntentHelper.getNfcProperties(data)
                            val uploadedFileId = CaptureActivity.getUploadedFileId(data)
                            // An uploaded artifact takes precedence over a file upload; the file
                            // case uses the intent's NFC properties, or a fallback built from
                            // false, an empty string and an empty byte array.
                            val upload = if (artifact != null) {
                                DocumentUploadResult.Artifact(artifact)
                            } else {
                                DocumentUploadResult.File(
                                    uploadedFileId,
                                    nfcProperties ?: NfcProperties(false, "", ByteArray(0))
                                )
                            }
                            launcher.resultSubject.onNext(CaptureResult.Document(documentDataBundle, upload))
                            return
                        }
                        if (data.hasExtra("video_path")) {
                            val videoPath = data.getStringExtra("video_path") ?: return
                            val challenges =
                                data.getSerializableExtra("ixsafen_liveness_challenges") as LivenessPerformedChallenges
                            launcher.resultSubject.onNext(CaptureResult.FaceVideo(videoPath, challenges))
                            return
                        }
                        val uploadedFileId = result.data?.let { CaptureActivity.getUploadedFileId(it) }
                        val artifact = result.data?.let { CaptureActivity.getUploadedArtifact(it) }
                        // Both the file id and the artifact must be present, though only the
                        // artifact is passed on.
                        if (uploadedFileId != null && artifact != null) {
                            launcher.resultSubject.onNext(CaptureResult.FacePhoto(artifact))
                            return
                        }
                        // With no recognised payload the extra keys are logged and nothing is
                        // emitted.
                        Timber.Forest.i("Failed to parse intent that contains " + result.data?.extras?.keySet())
                        return
                    }
                    0 -> captureResult = CaptureResult.Canceled
                    445 -> {
                        val data = result.data ?: return
                        // A missing message becomes an empty string rather than ending the call.
                        val message = data.getStringExtra("INVALID_CERTIFICATE_MESSAGE") ?: ""
                        captureResult = CaptureResult.Error.InvalidCertificate(message)
                    }
                    446 -> captureResult = CaptureResult.Error.CaptureFailed
                    else -> return
                }
                // Reached only for -2, 0, 445 and 446 once their result is built; success paths
                // emit and return on their own.
                launcher.resultSubject.onNext(captureResult)
            }
        }
    }

    /**
     * Codes 5 to 14 forward to the named handlers; any other code navigates to LoadingScreen.
     */
    override fun accept(value: Any) {
        when (type) {
            5 -> AVCGuidanceVideoViewModelImpl.onError(target as AVCGuidanceVideoViewModelImpl, value as Throwable)
            6 -> (target as DocumentCapturePresenter).onViewEvent(value as ViewEvent)
            9 -> CapturePresenter.onTimerTick(target as CapturePresenter, value as Long)
            11 -> CaptureFlowPresenter.onTimerTick(target as CaptureFlowPresenter, value as Long)
            12 -> LivenessOverlayPresenter.handlePair(target as LivenessOverlayPresenter, value as Pair<*, *>)
            14 -> UserConsentViewModel.onSubscribe(target as UserConsentViewModel, value as Disposable)
            else -> {
                val controller = target as WorkflowLoadingController
                // The incoming value is not read, so this branch reacts to every emission the same
                // way.
                controller.navigator.navigateTo(LoadingScreen)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // There is no type check, so every instance routes here and only an IxsafenActivity target
        // works.
        IxsafenActivity.handleFragmentResult(target as IxsafenActivity, requestKey, result)
    }

    /**
     * Ignores type, calls clear on field a of the target, and returns the same target object.
     */
    override fun run(): Any {
        val cache = target as lf.f_2
        cache.a.clear()
        return cache
    }

    /**
     * Type 0 filters face alignment values through the video capture view model; every other code
     * filters bubble visibility commands through the validation bubble presenter.
     */
    override fun test(value: Any): Boolean {
        return when (type) {
            0 -> ActiveVideoCaptureViewModelImpl.shouldHandleFaceAlignment(
                target as ActiveVideoCaptureViewModelImpl,
                value as FaceAlignment
            )
            else -> CaptureValidationBubblePresenter.shouldApplyVisibilityCommand(
                target as CaptureValidationBubblePresenter,
                value as CaptureValidationBubble.VisibilityCommand
            )
        }
    }
}
