/*
 * Serves as a multi-purpose callback object with several roles. It acts as a
 * CallbackToFutureAdapter resolver for CameraX shutdown and as a guarded task that reschedules
 * transport contexts. It also serves as RxJava consumers and functions, a fragment result
 * listener, an error dialog listener and a feature request callback. It holds only a kind and a
 * target: accept, apply and onErrorDialogClose switch on the kind, while attachCompleter, execute,
 * onFragmentResult and a ignore it and cast the target directly. A caller must therefore choose a
 * kind whose target type matches the method that will be invoked, or the cast fails at run time
 * with ClassCastException.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import app.featurerequest.assets.FeatureRequestPresenter;
import app.featurerequest.assets.FeatureRequestScreen;
import app.featurerequest.assets.FeatureRequestView;
import app.ui.screen.BaseFragment2;
import app.ui.screen.BasePresenter;

import com.ixsafen.android.sdk.a1_2;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.HeadTurnAnimView;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentFeedback;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureFragment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureViewModelImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro.AVCIntroFragment;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.ViewEvent;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentCaptureViewEventProcessor;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.config.SDKConfigRepository;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;
import com.ixsafen.android.sdk.capture.ui.NfcDataService;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.IxsafenPresenterInitializer;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingView;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcHostFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostViewModel;
import com.ixsafen.android.sdk.s1_2;
import com.ixsafen.android.sdk.t1_2;
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowViewModel;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import executors.ExecutorProvider;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import scheduling.ContextRescheduler;

import sync.SyncGuard;

import transport.TransportContext;

/** Callback shared by several call sites; {@code d} selects what it does. */
public final class p_2 implements CallbackToFutureAdapter.Resolver, SyncGuard.GuardedTask,
        com.instabug.featuresrequest.ui.custom.g_2.a_2, Consumer, Function, FragmentResultListener,
        ErrorDialogFeature.Listener {
    /**
     * Kind selector read by three separate switches. A value not listed in a given switch falls to
     * that switch's default branch; for example, kind 12 used as a Consumer reaches the workflow
     * event branch.
     */
    public final int d;
    /**
     * Sole captured object, used as receiver or first argument; its required type depends on both
     * the kind and the method called.
     */
    public final Object e;

    public p_2(Object target, int kind) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = (CameraX) this.e;
        // Holding the class-wide CameraX.m lock while handing the task to CameraX.p serialises
        // this step with other code that locks CameraX.m, such as the failure path in t_2.
        synchronized (CameraX.m) {
            // The completer is passed on with the instance, so this method itself never completes
            // the future; whatever runs the task on the listener executor must do so.
            CameraX.p.a(new androidx.camera.camera2.internal.k_2(cameraX, completer, 2), ExecutorProvider.listenerExecutor());
            // The string is the future's debug description, returned while still inside the lock.
            return "CameraX shutdown";
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.d) {
            case 3:
                HeadTurnAnimView.b((HeadTurnAnimView) this.e, (AVCGuidanceVideoViewModel.GuidanceVideoViewState) obj);
                return;
            case 4:
                ActiveVideoCaptureFragment.F0((ActiveVideoCaptureFragment) this.e, (FaceAlignmentFeedback) obj);
                return;
            case 5:
                ActiveVideoCaptureViewModelImpl.d((ActiveVideoCaptureViewModelImpl) this.e, (FaceDetectorResult) obj);
                return;
            case 6:
                AVCIntroFragment.B0((AVCIntroFragment) this.e, (AVCGuidanceVideoViewModel.GuidanceVideoViewState) obj);
                return;
            case 9:
                NfcDataService.b((NfcDataService) this.e, (Throwable) obj);
                return;
            case 15:
                // Here the target is the liveness response itself, not a service, and the upload
                // response is the streamed item.
                DocumentLivenessService.i((DocumentLivenessResponse) this.e, (DocumentMediaUploadResponse) obj);
                return;
            case 16:
                ((LivenessChallengesLoadingPresenter.View) this.e).setScreenState((LivenessChallengesLoadingView.ScreenState) obj);
                return;
            case 17:
                NfcHostFragment.B0((NfcHostFragment) this.e, (List) obj);
                return;
            case 18:
                PoaDocumentSubmissionFragment.H0((PoaDocumentSubmissionFragment) this.e, (Bitmap) obj);
                return;
            case 19:
                PoaHostViewModel.e((PoaHostViewModel) this.e, (ArrayList) obj);
                return;
            default:
                {
                    // Translates workflow events. The first case emits a new t1_2 on subject e,
                    // and the other two emit fixed s1_2 values on subject g. An unrecognised event
                    // throws NoWhenBranchMatchedException, as an exhaustive match would.
                    WorkflowViewModel workflowViewModel = (WorkflowViewModel) this.e;
                    a1_2.a_2 event = (a1_2.a_2) obj;
                    if (Intrinsics.areEqual(event, a1_2.a_2.a_3.a)) {
                        workflowViewModel.e.onNext(new t1_2(com.ixsafen.android.sdk.m0_2.c_2.a));
                    } else {
                        PublishSubject<s1_2> subject;
                        s1_2 uiEvent;
                        if (Intrinsics.areEqual(event, a1_2.a_2.b_2.a)) {
                            subject = workflowViewModel.g;
                            uiEvent = s1_2.e_2.a;
                        } else {
                            if (!Intrinsics.areEqual(event, a1_2.a_2.c_2.a)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            subject = workflowViewModel.g;
                            uiEvent = s1_2.d_2.a;
                        }
                        // Single emission point shared by both g cases, reached after the branch
                        // has picked the value.
                        subject.onNext(uiEvent);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object execute() {
        ContextRescheduler rescheduler = (ContextRescheduler) this.e;
        // Every context the store reports as active is rescheduled in turn; an empty result
        // schedules nothing and still returns normally.
        for (TransportContext transportContext : rescheduler.store.activeContexts()) {
            rescheduler.scheduler.schedule(transportContext, 1);
        }
        // The guarded task produces no value, so null is its result.
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 7, 8 and 11 are explicit; every other kind, for example 10 or 14, maps a Long
        // through CapturePresenter.c0.
        switch (this.d) {
            case 7:
                return DocumentCaptureViewEventProcessor.c((DocumentCaptureViewEventProcessor) this.e, (ViewEvent.OnCreate) obj);
            case 8:
                return SDKConfigRepository.a((SDKConfigRepository) this.e, (Throwable) obj);
            case 11:
                // The target for this kind is a remote config object, which is passed as the first
                // argument rather than used as a receiver.
                return IxsafenPresenterInitializer.b((IxsafenRemoteConfig) this.e, (Boolean) obj);
            default:
                return CapturePresenter.c0((CapturePresenter) this.e, (Long) obj);
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Forwards the request key and bundle unchanged, whatever the kind.
        IxsafenActivity.F0((IxsafenActivity) this.e, str, bundle);
    }

    @Override
    public final void a() {
        // Reaches the view through the fragment's presenter, cast to FeatureRequestPresenter. If
        // either the presenter or the view is null, the callback is dropped silently.
        BaseFragment2 fragment = (FeatureRequestScreen) this.e;
        int code = FeatureRequestScreen.CODE;
        BasePresenter presenter = fragment.presenter;
        if (presenter != null) {
            FeatureRequestView view = ((FeatureRequestPresenter) presenter).view;
            if (view != null) {
                view.onCallback();
            }
        }
    }

    @Override
    public final void onErrorDialogClose() {
        // Kind 12 recreates the capture activity; any other kind notifies the capture flow
        // presenter instead.
        switch (this.d) {
            case 12:
                ((CaptureActivity) this.e).recreate();
                return;
            default:
                CaptureFlowPresenter.g((CaptureFlowPresenter) this.e);
                return;
        }
    }
}
