/*
 * Packs a kind code with two captured objects so one instance can act as a future resolver, a
 * LockGuard.CriticalBlock, a Play services task continuation or failure listener, and an Rx
 * consumer or mapper. The first constructor argument lands in e and the second in f. onFailure,
 * apply and accept branch on d, while attachCompleter, execute and then ignore it. The largest
 * branch turns a liveness confirmation result into a stream of processor outcomes, and then
 * records remote-config fetch outcomes in preferences.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.util5.AppUtils;
import sync.LockGuard;
import tasks.FailureListener;
import tasks.TaskContinuation;
import transport.TransportWorker;
import ui.ActionDispatcher;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.ixsafen.android.sdk.a1_2;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorImpl;
import com.ixsafen.android.sdk.capture.detector.face.FaceDetector;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalyticsImpl;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent;
import com.ixsafen.android.sdk.capture.internal.model.UploadedArtifact;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationFragment;
import com.ixsafen.android.sdk.y1_2;
import com.ixsafen.android.sdk.z0;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

// Shared callback holder: d selects which captured call a method performs on e and f.
public final class l0_2 implements CallbackToFutureAdapter.Resolver, LockGuard.CriticalBlock, TaskContinuation, FailureListener, Consumer, Function {
    public final int d;
    public final Object e;
    public final Object f;

    public l0_2(Object arg, Object arg2, int kind) {
        this.d = kind;
        this.e = arg;
        this.f = arg2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Stores the completer in the shared reference so its holder can finish the future later;
        // the returned label is the name plus "-Surface", e.g. "preview" gives "preview-Surface".
        AtomicReference reference = (AtomicReference) this.e;
        String name = (String) this.f;
        reference.set(completer);
        return name + "-Surface";
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 3 reports the exception through the face detector implementation, any other kind
        // through FaceDetector, both with the captured emitter.
        switch (this.d) {
            case 3:
                FaceDetectorImpl.e((FaceDetectorImpl) this.e, (SingleEmitter) this.f, exc);
                break;
            default:
                FaceDetector.d((FaceDetector) this.e, (SingleEmitter) this.f, exc);
                break;
        }
    }

    @Override
    public final Object execute() {
        TransportWorker worker = (TransportWorker) this.e;
        k3.i_2 it = (k3.i_2) this.f;
        // Returns whatever the worker's store loads for the captured value f, unchanged.
        return worker.store.load(it);
    }

    @Override
    public final Object apply(Object obj) {
        y1_2 owner;
        com.ixsafen.android.sdk.r_2.e_2 task;
        Observable observable;
        String expression;
        switch (this.d) {
            // Kind 6 hands the error to the API service helper with the captured source
            // observable; the stream it returns replaces the failed one.
            case 6:
                IxsafenApiService service = (IxsafenApiService) this.e;
                Observable source = (Observable) this.f;
                return IxsafenApiService.b(service, source, (Throwable) obj);
            default:
                owner = (y1_2) this.e;
                task = (com.ixsafen.android.sdk.r_2.e_2) this.f;
                LivenessConfirmationFragment.LivenessConfirmationResult result = (LivenessConfirmationFragment.LivenessConfirmationResult) obj;
                AppUtils.checkParameterIsNotNull(owner, "this$0");
                AppUtils.checkParameterIsNotNull(task, "$interactiveTask");
                AppUtils.requireNotNullWithSuffix(result, "result");
                // Exit first emits one outcome and then leaves the current screen; concat
                // subscribes to the exit action only after that outcome has been emitted and the
                // first stream has completed.
                if (AppUtils.objectsEqual(result, LivenessConfirmationFragment.LivenessConfirmationResult.Exit.INSTANCE)) {
                    Observable just = Observable.just(a1_2.a_2.b_2.a);
                    Navigator navigator = owner.a;
                    observable = Observable.concat(just, Observable.fromAction(() -> navigator.exitCurrentScreen()));
                    expression = "concat(\n                    Observable.just(ProcessorOutcome.OpenFaceLivenessCaptureActivity),\n                    Observable.fromAction(navigator::exitCurrentScreen)\n                )";
                } else if ((result instanceof LivenessConfirmationFragment.LivenessConfirmationResult.OnError.OnInvalidCertificate)
                        || AppUtils.objectsEqual(result, LivenessConfirmationFragment.LivenessConfirmationResult.OnError.OnTokenExpired.INSTANCE)) {
                    // An invalid certificate or an expired token yields an empty stream that
                    // completes without emitting anything.
                    observable = Observable.empty();
                    expression = "empty()";
                } else if (!(result instanceof LivenessConfirmationFragment.LivenessConfirmationResult.VideoUploadedSuccessfully)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // On success, owner.b is given the task and the uploaded artifact's id; the
                    // Completable it returns is combined with a z0 and an ActionDispatcher before
                    // one outcome value is emitted, and this branch returns directly, skipping the
                    // null check after the if chain.
                    UploadedArtifact uploadResult = ((LivenessConfirmationFragment.LivenessConfirmationResult.VideoUploadedSuccessfully) result).getUploadResult();
                    Completable upload = owner.b.a(task, uploadResult.getId());
                    z0 consumer = new z0(task, 1);
                    Completable observed = new io.reactivex.rxjava3.internal.operators.completable.g_2(upload, consumer);
                    ActionDispatcher action = new ActionDispatcher(owner, 3);
                    return observed.f(new io.reactivex.rxjava3.internal.operators.completable.c_2(action).f(Observable.just(a1_2.a_2.a_3.a)));
                }
                AppUtils.requireNotNullWithSuffix(observable, expression);
                return observable;
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) this.e;
        Date date = (Date) this.f;
        int[] durations = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(handler);
        // A successful task records status -1 and the captured date's epoch milliseconds; each
        // write locks metadata.b so it does not interleave with other code that locks the same
        // object.
        if (task.q()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            // A failed task records 2 for a throttled fetch and 1 for any other exception; a
            // failure with no exception leaves the stored status as it was, and the task is
            // returned unchanged in every case.
            Exception exception = task.l();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 5 passes the throwable to the analytics helper with the captured event; any other
        // kind passes the value as a Long to the capture presenter with the captured data bundle.
        switch (this.d) {
            case 5:
                IxsafenAnalyticsImpl.a((IxsafenAnalyticsImpl) this.e, (AnalyticsEvent) this.f, (Throwable) obj);
                return;
            default:
                CapturePresenter.q((CapturePresenter) this.e, (CaptureStepDataBundle) this.f, (Long) obj);
                return;
        }
    }
}
