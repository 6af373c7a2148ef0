/*
 * Bridges an Rx mapping step and a future resolver in one dispatcher, so every input and
 * constructor argument is cast at the point of use rather than checked up front. In the mapping
 * path, the capture branch turns a first-side result into an Observable. When a back side is
 * required, that Observable emits a back-side request and then waits for that side's capture.
 * Otherwise it completes from the first side's NFC outcome. The resolver path stores the completer
 * on the session under the session's lock before the session is opened.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraAccessException
import androidx.concurrent.futures.CallbackToFutureAdapter
import camerasession.SessionOpener
import checks.StateChecks
import com.instabug.library.logging.d_2
import com.ixsafen.android.sdk.b0_2
import com.ixsafen.android.sdk.capture.flow.NfcArguments
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.api.client.data.DocSide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.NoWhenBranchMatchedException
import sessionconfig.SessionRequest

/**
 * One class serves two roles chosen by d. As an Rx Function, d == 1 passes an error to
 * IxsafenApiService.g, and any other d builds the rest of document capture. As a future resolver it
 * opens a capture session. e, f and g are cast per branch, so they must hold the types that branch
 * expects.
 */
class b1_2(val e: Any?, val f: Any?, val g: Any?, val d: Int) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?> {
    /**
     * d is fixed at construction, so each instance always takes the same branch, and a mismatched
     * input fails with ClassCastException at the first emission.
     */
    override fun apply(o1: Any?): Any? {
        return when (d) {
            1 -> {
                val apiService = e as IxsafenApiService
                val responseType2 = f as String
                val tag = g as String
                val op = o1 as Throwable

                IxsafenApiService.g(apiService, responseType2, tag, op)
            }
            else -> {
                val interactiveUploadDocumentTask = e as com.ixsafen.android.sdk.r_2.c_2
                val documentCaptureProcessor = f as com.ixsafen.android.sdk.f_2
                val uiEvents = g as Observable<*>
                val result = o1 as com.ixsafen.android.sdk.e0.b_2
                // Throws IllegalArgumentException when the first-side result has no documentType,
                // because both the back-side check and every later step need it.
                val documentType = requireNotNull(result.a.documentType)
                // Only an n1_2.a_2 result yields captured NFC data; any other value leaves the
                // CapturedNfcData argument of NfcArguments null.
                val nfcResult = (result.b as? com.ixsafen.android.sdk.n1_2.a_2)
                val nfcArguments = NfcArguments(interactiveUploadDocumentTask.b, nfcResult?.let {
                    NfcArguments.CapturedNfcData(it.a, it.b)
                })
                val firstSideNfcResult = result.b

                if (documentCaptureProcessor.a.backSideCaptureNeeded(documentType)) {
                    val requireType = requireNotNull(result.a.documentType)
                    val countryCode = result.a.countryCode
                    val documentFormat = result.a.documentFormat
                    val side = DocSide.BACK

                    // concat subscribes to the capture stream only after the one-item request
                    // stream completes, so the back-side request is always emitted first. take(1)
                    // lets just one back-side capture drive the b0_2 completable, and c() runs
                    // only after that completable finishes.
                    Observable.concat(
                        Observable.just(
                            com.ixsafen.android.sdk.p0_2.a_2.b_2(
                                requireType,
                                side,
                                countryCode,
                                documentFormat,
                                nfcArguments
                            )
                        ),
                        documentCaptureProcessor.d(uiEvents, side)
                            .take(1)
                            .flatMapCompletable(
                                b0_2(
                                    documentCaptureProcessor,
                                    firstSideNfcResult,
                                    uiEvents,
                                    interactiveUploadDocumentTask,
                                    requireType
                                )
                            )
                            .andThen(documentCaptureProcessor.c())
                    )
                } else {
                    // Without a back side, the first side's result picks the final step, and c()
                    // is appended in both cases; any value other than the two subtypes throws
                    // NoWhenBranchMatchedException.
                    when (firstSideNfcResult) {
                        is com.ixsafen.android.sdk.n1_2.a_2 -> {
                            documentCaptureProcessor.b(
                                uiEvents,
                                interactiveUploadDocumentTask,
                                documentType,
                                d_2.s(firstSideNfcResult.a()),
                                firstSideNfcResult.b
                            )
                        }
                        is com.ixsafen.android.sdk.n1_2.b_2 -> {
                            documentCaptureProcessor.a(
                                interactiveUploadDocumentTask,
                                d_2.s(firstSideNfcResult.a)
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }.andThen(documentCaptureProcessor.c())
                }
            }
        }
    }

    /**
     * The completer may be set only once per session; a second call fails checkState and throws
     * before openSession is reached again.
     */
    @Throws(CameraAccessException::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = e as e1_2
        val openCaptureSessionConfig = f as SessionOpener
        val updateSharedSurfaceConfig = g as SessionRequest
        // Holding session.a makes the null check and the assignment of i one step, and i is
        // assigned before openSession is called.
        synchronized(session.a) {
            StateChecks.checkState(
                session.i == null,
                "The openCaptureSessionCompleter can only set once!"
            )
            session.i = completer
            openCaptureSessionConfig.delegate.openSession(updateSharedSurfaceConfig)
            // CallbackToFutureAdapter uses the resolver's return value only as a debug label for
            // the future.
            return "openCaptureSession[session=$session]"
        }
    }
}
