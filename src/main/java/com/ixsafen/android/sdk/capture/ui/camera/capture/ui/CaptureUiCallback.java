/*
 * Packs many small RxJava and task callbacks into one class, where variant picks the action and
 * INSTANCE holds the object it acts on. test filters storage sizes or captured documents, and run
 * commits a preferences editor's navigator. apply maps values or errors, and accept forwards
 * results to view models, presenters and fragments or updates a workflow toolbar and completion
 * stream. INSTANCE is cast to whatever the called method's branch expects, so each instance and
 * the method used on it must match.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.functions.ResultTask;

import com.ixsafen.android.sdk.CaptureResult;
import com.ixsafen.android.sdk.ExitScreenHost;
import com.ixsafen.android.sdk.ToolbarState;
import com.ixsafen.android.sdk.WorkflowEvent;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.AVCGuidanceVideoRepositoryImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoViewModelImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureViewModelImpl;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.LivenessIntroVideoRepository;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostViewModel;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;
import com.ixsafen.android.sdk.capture.utils.Visibility;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowFragment;
import com.ixsafen.android.sdk.workflow.internal.ui.WorkflowViewModel;
import com.ixsafen.api.client.data.DocSide;
import com.ixsafen.api.client.exception.TokenExpiredException;
import com.ixsafen.api.client.IxsafenApiImpl;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import prefs.PreferencesEditor;

public final class CaptureUiCallback implements Predicate, ResultTask, Function, Consumer {
    // Selects which of the callbacks this instance performs.
    public final int variant;
    /**
     * Holds the receiver for the selected variant. Its type changes with the variant, and a
     * mismatched interface method fails with ClassCastException.
     */
    public final Object INSTANCE;

    public CaptureUiCallback(Object obj, int i) {
        this.variant = i;
        this.INSTANCE = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes the capture config and the emitted Long to
                // CaptureFlowPresenter, and the result decides whether the value passes the
                // filter.
                return CaptureFlowPresenter.isBelowOutOfStorageThreshold((VideoCaptureConfig) this.INSTANCE, (Long) obj);
            default:
                DocSide docSide = (DocSide) this.INSTANCE;
                CaptureResult.DocumentCaptured documentCaptured = (CaptureResult.DocumentCaptured) obj;
                // Every other variant keeps only captures whose document side is the very object
                // held in INSTANCE, compared with ==.
                return documentCaptured.document.getDocSide() == docSide;
        }
    }

    @Override // app.functions.ResultTask
    public final Object run() {
        PreferencesEditor preferencesEditor = (PreferencesEditor) this.INSTANCE;
        // Ignores variant: commits the editor's navigator and returns whatever commit returns.
        return preferencesEditor.navigator.commit();
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Variants 2, 5, 6, 9 and 13 each call a named mapper with INSTANCE as receiver. Every
        // other variant falls into default, which handles IxsafenApiImpl errors.
        switch (this.variant) {
            case 2:
                return AVCGuidanceVideoRepositoryImpl.loadGuidanceVideo((AVCGuidanceVideoRepositoryImpl) this.INSTANCE, (String) obj);
            case 5:
                return OnCameraFrameViewEventProcessor.transformFrameEvents((OnCameraFrameViewEventProcessor) this.INSTANCE, (Observable) obj);
            case 6:
                return IxsafenApiService.mapApiError((IxsafenApiService) this.INSTANCE, (Throwable) obj);
            case 9:
                return LivenessIntroVideoRepository.mapCacheContents((LivenessIntroVideoRepository) this.INSTANCE, (FileCache.CacheContents) obj);
            default:
                IxsafenApiImpl ixsafenApiImpl = (IxsafenApiImpl) this.INSTANCE;
                Throwable th = (Throwable) obj;
                // An auth error becomes a TokenExpiredException. Any other throwable passes
                // through unchanged, so a network failure that is not an auth error keeps its
                // original type.
                if (ixsafenApiImpl.isAuthError(th)) {
                    th = new TokenExpiredException();
                }
                // The result is always an Observable that fails at once with the chosen error and
                // emits no items.
                return Observable.error(th);
            case 13:
                return CaptureValidationBubblePresenter.mapVisibility((CaptureValidationBubblePresenter) this.INSTANCE, (Visibility) obj);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Variants 3, 4, 7, 8, 10, 11, 12, 14 and 15 each have a branch. All others go to default,
        // which expects a WorkflowViewModel and Failure items.
        switch (this.variant) {
            case 3:
                AVCGuidanceVideoViewModelImpl.onGuidanceVideoFile((AVCGuidanceVideoViewModelImpl) this.INSTANCE, (File) obj);
                return;
            case 4:
                ActiveVideoCaptureViewModelImpl.onFaceAlignment((ActiveVideoCaptureViewModelImpl) this.INSTANCE, (FaceAlignment) obj);
                return;
            case 7:
                LivenessConfirmationPresenter.onConfirmationPair((LivenessConfirmationPresenter) this.INSTANCE, (Pair) obj);
                return;
            case 8:
                LivenessOverlayPresenter.onOverlayError((LivenessOverlayPresenter) this.INSTANCE, (Throwable) obj);
                return;
            case 10:
                // Here INSTANCE is a Function0 rather than an object with methods, and
                // DocumentAutoCaptureHelper gets it together with each tick value.
                DocumentAutoCaptureHelper.onTimerTick((Function0) this.INSTANCE, (Long) obj);
                return;
            case 11:
                PoaHostFragment.onCountriesResponse((PoaHostFragment) this.INSTANCE, (PoaHostViewModel.GetCountriesResponse) obj);
                return;
            case 12:
                UserConsentViewModel.onConsentError((UserConsentViewModel) this.INSTANCE, (Throwable) obj);
                return;
            case 14: {
                ExitScreenHost host = (ExitScreenHost) this.INSTANCE;
                // The emitted value is ignored; each emission asks the host's navigator to leave
                // the current screen.
                host.navigator.exitCurrentScreen();
                return;
            }
            case 15: {
                WorkflowFragment fragment = (WorkflowFragment) this.INSTANCE;
                ToolbarState toolbarState = (ToolbarState) obj;
                // Requires the fragment to be attached to an AppCompatActivity: requireActivity
                // throws when the fragment is detached, and the cast fails for other activity
                // types.
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                ActionBar supportActionBar = activity.getSupportActionBar();
                // getSupportActionBar may return null, so each update checks again and is skipped
                // when there is no action bar.
                if (supportActionBar != null) {
                    supportActionBar.v(toolbarState.title);
                }
                ActionBar supportActionBar1 = activity.getSupportActionBar();
                if (supportActionBar1 != null) {
                    // Passes the state's backButtonVisible flag, the same flag that picks the
                    // drawable below.
                    supportActionBar1.r(toolbarState.backButtonVisible);
                }
                // Back arrow when the back button is shown, otherwise a transparent placeholder.
                Drawable upIndicator;
                if (toolbarState.backButtonVisible) {
                    Context context = fragment.requireContext();
                    // Resolves the SDK's abc_ic_ab_back_material drawable through ContextCompat
                    // for the fragment's context.
                    upIndicator = ContextCompat.getDrawable(context, com.ixsafen.android.sdk.capture.R.drawable.abc_ic_ab_back_material);
                } else {
                    // Colour 0 has zero alpha, so nothing is drawn.
                    upIndicator = new ColorDrawable(0);
                }
                ActionBar supportActionBar2 = activity.getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.q(upIndicator);
                }
                return;
            }
            default: {
                WorkflowViewModel viewModel = (WorkflowViewModel) this.INSTANCE;
                CaptureResult.Failure failure = (CaptureResult.Failure) obj;
                WorkflowEvent.Completion.Failed event;
                // Every failure becomes a Completion.Failed event. Messages and token expiry are
                // wrapped in IxsafenException, and WithError passes its own error through. Any
                // other subtype throws.
                if (failure instanceof CaptureResult.Failure.WithMessage) {
                    event = new WorkflowEvent.Completion.Failed(new IxsafenException(((CaptureResult.Failure.WithMessage) failure).message));
                } else if (Objects.equals(failure, CaptureResult.Failure.TokenExpired.INSTANCE)) {
                    // TokenExpired is a single instance, so it is matched by equality rather than
                    // instanceof, and it gets a fixed message.
                    event = new WorkflowEvent.Completion.Failed(new IxsafenException("token expired"));
                } else {
                    if (!(failure instanceof CaptureResult.Failure.WithError)) {
                        // Because this throws, a Failure subtype with no branch fails at its first
                        // emission instead of being dropped.
                        throw new NoWhenBranchMatchedException();
                    }
                    event = new WorkflowEvent.Completion.Failed(((CaptureResult.Failure.WithError) failure).error);
                }
                // Pushes the event to completionEvents, so observers of that stream learn that the
                // workflow ended with this failure.
                viewModel.completionEvents.onNext(event);
                return;
            }
        }
    }
}
