/*
 * Combines a kind code with two captured objects so one instance can resolve a future, serve as a
 * ColorPickerPopUpView.c_2 callback, and act as an Rx consumer or mapper. The first constructor
 * argument goes to e, the second to f. attachCompleter starts CameraX initialization and ignores
 * d, apply branches on d, and accept forwards every error to the country selection presenter with
 * the captured list.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.util5.AppUtils;
import app.util6.AppHelpers;
import futures.ChainFuture;
import futures.FutureUtils;
import ui.FunctionDispatcher;

import com.instabug.library.annotation.ColorPickerPopUpView;
import com.ixsafen.android.sdk.a1_2;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionPresenter;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType;
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

// Shared callback holder: d selects which captured call a method performs on e and f.
public final class n_2 implements CallbackToFutureAdapter.Resolver, ColorPickerPopUpView.c_2, Consumer, Function {
    public final int d;
    public final Object e;
    public final Object f;

    public n_2(Object obj, Object obj2, int i) {
        this.d = i;
        this.e = obj;
        this.f = obj2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = (CameraX) this.e;
        Context context = (Context) this.f;
        // Holding CameraX.m makes reading CameraX.q and attaching to it one step with respect to
        // other code that takes the same lock; an s_2 for this instance and context is chained
        // after that future on the default executor, and the completer is handed to a t_2 that the
        // chain's listener runs with.
        synchronized (CameraX.m) {
            ChainFuture chain = ChainFuture.wrap(CameraX.q).thenAsync(new s_2(cameraX, context), AppHelpers.getDefaultExecutor());
            FutureUtils.CallbackRunnable callbackRunnable = new FutureUtils.CallbackRunnable<>(chain, new t_2(completer, cameraX));
            chain.addListener(callbackRunnable, AppHelpers.getDefaultExecutor());
        }
        // The returned string only labels the future; initialization does not depend on it.
        return "CameraX-initialize";
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.d) {
            case 3:
                // Kind 3 hands the error to the API service helper together with the captured list
                // of observables.
                IxsafenApiService service = (IxsafenApiService) this.e;
                List newObservables = (List) this.f;
                return IxsafenApiService.a(service, newObservables, (Throwable) obj);
            case 4:
                return CapturePresenter.p((LivenessChallengesViewModel) this.e, (CapturePresenter) this.f, (Integer) obj);
            case 5:
                // Kind 5 passes the captured validation type array before the helper, the reverse
                // of the field order used by the other branches.
                return DocumentAutoCaptureHelper.m((OnDeviceValidationType[]) this.e,
                        (DocumentAutoCaptureHelper) this.f, (DocumentDetectionFrame) obj);
            default:
                a1_2 processor = (a1_2) this.e;
                WorkflowViewModel viewModel = (WorkflowViewModel) this.f;
                com.ixsafen.android.sdk.r_2 interactiveTask = (com.ixsafen.android.sdk.r_2) obj;
                AppUtils.checkParameterIsNotNull(processor, "$displayFaceCaptureFlowProcessor");
                AppUtils.checkParameterIsNotNull(viewModel, "this$0");
                AppUtils.requireNotNullWithSuffix(interactiveTask, "faceInteractiveTask");
                Observable uiEvents = viewModel.f_3;
                AppUtils.requireNotNullWithSuffix(uiEvents, "uiEventsSubject");
                // Only the two listed task subtypes are accepted; any other task throws
                // IllegalArgumentException, with a1_2's simple name in the message, before any
                // stream is built.
                if (!((interactiveTask instanceof com.ixsafen.android.sdk.r_2.e_2) || (interactiveTask instanceof com.ixsafen.android.sdk.r_2.d_2))) {
                    throw new IllegalArgumentException((AppUtils.concatAny(a1_2.class.getSimpleName(), " only supports face interactive tasks")).toString());
                }
                // publish with a selector shares one subscription to the UI event stream among
                // everything the FunctionDispatcher builds from it, so the source is not
                // subscribed once per use.
                Observable published = uiEvents.publish(new FunctionDispatcher(interactiveTask, processor, 9));
                AppUtils.requireNotNullWithSuffix(published, "uiEvents.publish { sharedUIEventsStream ->\n            when (interactiveTask) {\n                is InteractiveTask.UploadFacePhoto -> {\n                    sharedUIEventsStream.compose(composeFaceSelfieFlowObservable(task = interactiveTask))\n                }\n                is InteractiveTask.UploadFaceVideo -> {\n                    sharedUIEventsStream.compose(\n                        faceLivenessFlowHelper.process(interactiveTask)\n                    )\n                }\n                else -> {\n                    Observable.empty()\n                }\n            }\n        }");
                return published;
        }
    }

    @Override
    public final void accept(Object obj) {
        CountrySelectionPresenter.a((CountrySelectionPresenter) this.e, (List) this.f, (Throwable) obj);
    }
}
