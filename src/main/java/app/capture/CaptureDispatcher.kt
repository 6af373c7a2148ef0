/*
 * Lets one object act as an RxJava mapper, consumer or Single source: each callback casts the
 * stored target and argument to the types its branch expects and forwards them, with the incoming
 * value, to a static helper. Only apply looks at type; accept and subscribe ignore it.
 */
package app.capture

import com.google.android.gms.tasks.Task
import com.ixsafen.android.sdk.c0
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.model.ActiveVideoCaptureResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.HeadTurnGuidanceView
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.util.c
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.d2
import com.ixsafen.android.sdk.y1_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Executor
import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * Both constructor values are untyped, so the caller must pass the pair that matches the callback
 * the instance will serve, or the casts throw ClassCastException.
 */
class CaptureDispatcher(val target: Any?, val argument: Any?, val type: Int) : Function<Any?, Any?>, Consumer<Any?>, SingleOnSubscribe<Any?> {

    @Throws(Throwable::class)
    override fun apply(`object`: Any?): Any? {
        // Only 0 and 2 are matched; 1 or any other value takes the else branch.
        when (type) {
            0 -> return UploadActiveVideoCaptureUseCase.a(
                target as UploadActiveVideoCaptureUseCase,
                argument as Ref.ObjectRef<*>,
                `object` as ActiveVideoCaptureResult
            )
            2 -> return DocumentCaptureComponentAutoCaptureHelper.b(
                target as DocumentCaptureComponentAutoCaptureHelper,
                argument as DocumentCaptureRect,
                `object` as Pair<*, *>
            )
            else -> {
                val flow = target as y1_2
                val observable = argument as Observable<Unit>
                // This cast only checks the emitted value's type and throws on a mismatch; the
                // value itself is not forwarded.
                `object` as c0.e_2.d_2

                val handler: d2 = flow.c

                // The bundle is always CaptureType.VIDEO, whatever the input.
                return handler.a(observable, CaptureStepDataBundle(CaptureType.VIDEO))
            }
        }
    }

    @Throws(Throwable::class)
    override fun accept(`object`: Any?) {
        // Each emitted track state is forwarded with the stored view and view model.
        return HeadTurnGuidanceView.c(
            target as HeadTurnGuidanceView,
            argument as HeadTurnGuidanceViewModel,
            `object` as HeadTurnGuidanceViewModel.TrackState
        )
    }

    @Throws(Throwable::class)
    override fun subscribe(singleEmitter: SingleEmitter<Any?>) {
        // The emitter is forwarded to c together with the stored task and executor.
        return c(target as Task<Unit?>, argument as Executor, singleEmitter)
    }
}
