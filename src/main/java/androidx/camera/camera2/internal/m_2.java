/*
 * Lets one class stand in for many small callbacks. The constructor stores an int selector and a
 * target object. Each interface method switches on the selector, casts the target to the type that
 * branch expects, and then either works on it directly or forwards the call argument to a static
 * helper. Direct work covers two things: recording release or streaming completers, and shutting
 * down every camera in a CameraX registry. The selector must match the interface the instance is
 * handed to, because any unmatched value falls into that method's default branch and casts the
 * target to that branch's type.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import camera.CameraRegistry;
import camera.CameraReleasedRunnable;
import checks.StateChecks;
import executors.ExecutorProvider;
import futures.FutureUtils;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixsafen.android.sdk.capture.DocumentFormat;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureFragment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.upload.AVCUploadFragment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.upload.AVCUploadViewModel;
import com.ixsafen.android.sdk.capture.component.document.internal.utils.DocumentAnalysisResultsMapper;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.flow.NfcArguments;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCase;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureUploadService;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.DocumentLivenessFlow;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.LivenessIntroVideoIndexResponse;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.LivenessIntroVideoRepository;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource;
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanPresenter;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.ixsafen.android.sdk.capture.utils.Visibility;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;
import com.ixsafen.api.client.data.DocSide;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class m_2 implements CallbackToFutureAdapter.Resolver, Function, io.reactivex.rxjava3.functions.Function,
        Consumer, FragmentResultListener, CameraSource.PictureCallback, MarketingCloudSdk.WhenReadyListener,
        SFMCSdkReadyListener {

    /**
     * Picks the branch each interface method runs. attachCompleter handles 0, 1 and a default.
     * accept handles 6, 7, 11, 12, 17, 19, 20 and a default. apply handles 3, 5, 8, 9, 13–16, 22
     * and a default. The remaining listener methods ignore it.
     */
    public final int d;
    /**
     * The captured target. Its runtime type must be the one cast to by whichever branch `d`
     * selects.
     */
    public final Object e;

    public m_2(Object o, int i) {
        d = i;
        e = o;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned string becomes the debug tag of the future that CallbackToFutureAdapter
        // creates around this resolver.
        switch (d) {
            case 0:
                {
                    Camera2CameraImpl camera = (Camera2CameraImpl) e;
                    // Enforces a single release: a second release request finds r_3 already set
                    // and fails this check instead of replacing the first completer.
                    StateChecks.checkState(camera.r_3 == null,
                            "Camera can only be released once, so release completer should be null on creation.");
                    camera.r_3 = completer;
                    return "Release[camera=" + camera + "]";
                }
            case 1:
                {
                    i1 session = (i1) e;
                    // No null check here, so a second call replaces the stored completer and the
                    // earlier one is no longer held by the session.
                    session.p = completer;
                    return "StartStreamingFuture[session=" + session + "]";
                }
            default:
                {
                    // Shutdown path. Every registered camera is released and the given completer
                    // is only handed on once the registry's release future finishes.
                    CameraX cameraX = (CameraX) e;
                    CameraRegistry registry = cameraX.a_5;
                    ListenableFuture releaseFuture;
                    // Releases every registered camera and completes once all of them are released.
                    synchronized (registry.lock) {
                        // With no cameras left, a release still in progress is joined; otherwise
                        // an already-completed future is used, so shutdown finishes at once.
                        if (registry.cameras.isEmpty()) {
                            releaseFuture = registry.releaseFuture;
                            if (releaseFuture == null) {
                                releaseFuture = FutureUtils.immediateFuture(null);
                            }
                        } else {
                            releaseFuture = registry.releaseFuture;
                            if (releaseFuture == null) {
                                // Created only when none is pending and stored on the registry, so
                                // a concurrent or repeated shutdown joins this same future instead
                                // of making another.
                                releaseFuture = CallbackToFutureAdapter.getFuture(new f1_2(registry, 1));
                                registry.releaseFuture = releaseFuture;
                            }
                            // Records the cameras as releasing before any release call is made, so
                            // a release that completes immediately on the direct executor already
                            // finds its camera in that set.
                            registry.releasingCameras.addAll(registry.cameras.values());
                            for (CameraInternal camera : (Collection<CameraInternal>) registry.cameras.values()) {
                                // directExecutor runs CameraReleasedRunnable on whichever thread
                                // completes that camera's release future.
                                camera.release().addListener(new CameraReleasedRunnable(registry, camera, 0),
                                        ExecutorProvider.directExecutor());
                            }
                            // Emptying the map means a later shutdown call takes the
                            // empty-registry branch and only waits on the stored release future.
                            registry.cameras.clear();
                        }
                    }
                    // p_2 is scheduled on the CameraX executor `cameraX.d` with the caller's
                    // completer, and runs once releaseFuture completes.
                    releaseFuture.addListener(new p_2(cameraX, completer, 1), cameraX.d);
                    return "CameraX shutdownInternal";
                }
        }
    }

    @Override
    public final void accept(Object o) {
        // Rx consumer branches. Each casts `e` and the emitted value and passes both to a static
        // handler. Any selector not listed, for example 21, ends in the UserConsentViewModel
        // branch.
        switch (d) {
            case 6:
                ActiveVideoCaptureFragment.B0((ActiveVideoCaptureFragment) e, (ActiveVideoCaptureViewModel.ViewState) o);
                break;
            case 7:
                AVCUploadFragment.B0((AVCUploadFragment) e, (AVCUploadViewModel.UploadResult) o);
                break;
            case 11:
                CaptureUploadService.a((CaptureUploadService) e, (Throwable) o);
                break;
            case 12:
                DocumentLivenessFlow.b((DocumentLivenessFlow) e, (Long) o);
                break;
            case 17:
                DocumentAutoCaptureHelper.n((Function1) e, (DocumentProcessingResults) o);
                break;
            case 19:
                NfcScanPresenter.a((NfcScanPresenter) e, (Throwable) o);
                break;
            case 20:
                UserConsentFragment.C0((UserConsentFragment) e, (UserConsentViewModel.ViewState) o);
                break;
            default:
                // Here the value is a Disposable rather than a data item, so this branch receives
                // the subscription handle.
                UserConsentViewModel.m((UserConsentViewModel) e, (Disposable) o);
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (d) {
            case 3:
                {
                    androidx.camera.view.f_2 streamStateObserver = (androidx.camera.view.f_2) e;
                    // The input is ignored. The observer is only told the preview is streaming,
                    // and null is returned.
                    streamStateObserver.a(PreviewView.StreamState.STREAMING);
                    return null;
                }
            case 5:
                {
                    com.ixsafen.android.sdk.m_2 processor = (com.ixsafen.android.sdk.m_2) e;
                    Observable sharedUIEvents = (Observable) o;
                    // Splits the shared events by type, handles each stream and merges them back.
                    Observable firstTypeEvents = sharedUIEvents
                            .filter(new com.google.android.play.core.assetpacks.v0_2())
                            .cast(com.ixsafen.android.sdk.c0.c_2.class);
                    // The first branch keeps events accepted by the v0_2 predicate, casts them to
                    // c_2 and runs them through g_2 bound to the processor.
                    Observable handledFirstTypeEvents = firstTypeEvents.compose(new com.ixsafen.android.sdk.g_2(processor));
                    // Each branch filters independently. An event matching neither predicate is
                    // dropped, and one matching both would be handled twice.
                    Observable secondTypeEvents = sharedUIEvents.filter(new z9_2())
                            .cast(com.ixsafen.android.sdk.c0.b_2.class);
                    // merge interleaves both handled streams in arrival order and completes only
                    // after both complete.
                    return Observable.merge(handledFirstTypeEvents,
                            secondTypeEvents.compose(new com.ixsafen.android.sdk.e_2(processor, 0)));
                }
            case 8:
                return ((DocumentAnalysisResultsMapper) e).map((DocumentProcessingResults) o);
            case 9:
                return AccessibleDocumentCaptureUseCase.k((AccessibleDocumentCaptureUseCase) e, (Observable) o);
            case 13:
                return DocumentLivenessService.d((DocumentLivenessService) e, (List) o);
            case 14:
                return LivenessConfirmationPresenter.d((LivenessConfirmationPresenter) e, (Long) o);
            case 15:
                return LivenessIntroVideoRepository.e((LivenessIntroVideoRepository) e, (LivenessIntroVideoIndexResponse) o);
            case 16:
                return DocumentCaptureDelayTransformer.i((DocumentCaptureDelayTransformer) e, (DocumentDetectionFrame) o);
            case 22:
                // In this branch the captured target is a Visibility value, not a presenter, and
                // it is passed alongside the emitted Long.
                return CaptureValidationBubblePresenter.i((Visibility) e, (Long) o);
            default:
                {
                    // Builds a request object from a capture step bundle. Document type and side
                    // are required; format and country code may be null and are passed through as
                    // they are.
                    com.ixsafen.android.sdk.r_2.c_2 uploadDocument = (com.ixsafen.android.sdk.r_2.c_2) e;
                    CaptureStepDataBundle bundle = (CaptureStepDataBundle) o;
                    DocumentType documentType = bundle.getDocumentType();
                    // The two checks run in order, so a bundle missing both reports only the
                    // missing document type. Either failure throws before any object is built.
                    if (documentType == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    DocSide docSide = bundle.getDocSide();
                    if (docSide == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    DocumentFormat documentFormat = bundle.getDocumentFormat();
                    CountryCode countryCode = bundle.getCountryCode();
                    // The only bundle-independent input is the `b` value of the captured object;
                    // the other NfcArguments arguments are fixed.
                    NfcArguments arguments = new NfcArguments(uploadDocument.b, null, 2, null);
                    return new com.ixsafen.android.sdk.p0_2.a_2.b_2(documentType, docSide, countryCode, documentFormat,
                            arguments);
                }
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Always forwards to IxsafenActivity.L0, whatever the selector.
        IxsafenActivity.L0((IxsafenActivity) e, requestKey, bundle);
    }

    @Override
    public final void onPictureTaken(byte[] data, int width, int height) {
        // The captured target must be a MediaCaptureCallback. The JPEG bytes and size are
        // forwarded unchanged.
        CameraSourcePreview.b((MediaCaptureCallback) e, data, width, height);
    }

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        // The captured target must be the ModuleReadyListener to notify once the MarketingCloudSdk
        // instance is ready.
        MarketingCloudConfig.a((ModuleReadyListener) e, marketingCloudSdk);
    }

    @Override
    public final void ready(SFMCSdk sFMCSdk) {
        // The captured target must be an Event array, which is handed together with the ready
        // SFMCSdk to the companion helper.
        SFMCSdk.Companion.d((Event[]) e, sFMCSdk);
    }
}
