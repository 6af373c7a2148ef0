/*
 * Routes one shared object to several callbacks: a CallbackToFutureAdapter resolver that queues
 * CameraX startup work, RxJava consumers and RxJava functions. The constructor stores a kind, a
 * target and an argument. accept and apply each switch on the kind and pass the target, the
 * argument and the incoming item to a static handler, while attachCompleter ignores the kind. A
 * caller must pair the kind with the interface the object is handed to, because each switch's
 * default branch catches every unlisted kind.
 */
package androidx.camera.core;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.MovementType;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcHostFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanPresenter;
import com.ixsafen.android.sdk.j1_2;
import com.ixsafen.android.sdk.l1_2;
import com.ixsafen.api.client.data.DocumentCreateResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/** Callback shared by several call sites; {@code d} selects what it does. */
public final class o_2 implements CallbackToFutureAdapter.Resolver, Function, Consumer {
    /**
     * Kind selector: accept handles 2 and 3 explicitly and apply handles 1 and 4; every other
     * value reaches that method's default branch.
     */
    public final int d;
    /**
     * Receiver or first argument of the dispatched call, cast to the type the kind needs.
     */
    public final Object e;
    /**
     * Fixed second argument captured at construction; the streamed item arrives as the method
     * parameter instead.
     */
    public final Object f;

    public o_2(Object target, Object argument, int kind) {
        this.d = kind;
        this.e = target;
        this.f = argument;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = (CameraX) this.e;
        Context context = (Context) this.f;
        Executor executor = cameraX.d;
        // The start time is read here on the calling thread, before the task is queued, and is
        // handed to q_2 together with the executor and the completer.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new q_2(cameraX, context, executor, completer, elapsedRealtime));
        // The returned string is only the future's debug description, not its result; the
        // completer passed on decides the outcome.
        return "CameraX initInternal";
    }

    @Override
    public final void accept(Object obj) {
        switch (this.d) {
            case 2:
                CapturePresenter.N((CapturePresenter) this.e, (DocumentDetectionFrame) this.f, (DocumentProcessingResults) obj);
                return;
            case 3:
                DocumentLivenessService.a((DocumentLivenessService) this.e, (DocumentLivenessResponse) this.f, (DocumentCreateResponse) obj);
                return;
            default:
                NfcScanPresenter.g((NfcScanPresenter) this.e, (Activity) this.f, (Long) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.d) {
            case 1:
                return IxsafenApiService.l((IxsafenApiService) this.e, (Completable) this.f, (Throwable) obj);
            case 4:
                return LivenessOverlayPresenter.i((LivenessOverlayPresenter) this.e, (MovementType) this.f,
                        (FaceDetectionResult.FaceDetected) obj);
            default:
                {
                    l1_2 owner = (l1_2) this.e;
                    List documentIds = (List) this.f;
                    NfcHostFragment.NfcHostResult result = (NfcHostFragment.NfcHostResult) obj;
                    Observable observable;
                    // Maps the NFC host outcome to an Observable. Exit becomes one that runs a
                    // single action. A skipped scan delegates to owner.a with the document ids. A
                    // successful scan submits its NFC data with the ids through owner.b.a. Any
                    // other subtype throws NoWhenBranchMatchedException, as an exhaustive match
                    // would.
                    if (Intrinsics.areEqual(result, NfcHostFragment.NfcHostResult.Exit.INSTANCE)) {
                        observable = Observable.fromAction(new com.ixsafen.android.sdk.capture.internal.service.c_2(owner, 3));
                    } else if (Intrinsics.areEqual(result, NfcHostFragment.NfcHostResult.NfcScanSkipped.INSTANCE)) {
                        observable = owner.a(documentIds);
                    } else {
                        if (!(result instanceof NfcHostFragment.NfcHostResult.NfcScanSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        NfcHostFragment.NfcHostResult.NfcScanSuccess success = (NfcHostFragment.NfcHostResult.NfcScanSuccess) result;
                        // Only this success path is converted with toObservable and then composed
                        // with a j1_2 built from the same owner; the other two results are
                        // returned as produced.
                        observable = owner.b.a(documentIds, success.getNfcData()).toObservable().compose(new j1_2(owner));
                    }
                    return observable;
                }
        }
    }
}
