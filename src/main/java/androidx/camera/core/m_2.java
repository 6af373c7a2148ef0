/*
 * Wraps a kind code and one captured object so a single instance can serve as an arch Function, an
 * Rx function or consumer, an EventConsumer, a fragment result listener or an error dialog
 * listener. apply and accept pick a branch by d, cast e and the incoming value, and mostly forward
 * both to a static helper. onErrorDialogClose picks one of two targets, and onFragmentResult
 * ignores d. A kind with no case of its own falls into the default branch of whichever method is
 * called.
 */
package androidx.camera.core;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentResultListener;

import app.util5.AppUtils;
import events.EventConsumer;

import com.instabug.library.model.session.SessionState;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.HeadTurnAnimView;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro.AVCIntroFragment;
import com.ixsafen.android.sdk.capture.component.document.internal.utils.DocumentAnalysisResultsMapper;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.DocumentLivenessFlow;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessIntroPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.ui.nfc.model.NfcProperties;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionViewModel;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostViewModel;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;
import com.ixsafen.android.sdk.d2;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import com.ixsafen.api.client.data.PoaDocumentUpload;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.io.File;
import java.util.Map;

// Shared callback holder: d selects which captured call a method performs on e.
public final class m_2 implements Function, EventConsumer, Consumer, io.reactivex.rxjava3.functions.Function, FragmentResultListener, ErrorDialogFeature.Listener {
    public final int d;
    public final Object e;

    public m_2(Object target, int kind) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        IxsafenActivity.D0((IxsafenActivity) this.e, str, bundle);
    }

    @Override
    public final void onErrorDialogClose() {
        int i = this.d;
        // Kind 7 notifies the document liveness flow; every other kind expects e to be the
        // liveness start activity.
        if (i == 7) {
            DocumentLivenessFlow.d((DocumentLivenessFlow) this.e);
        } else {
            LivenessFlowStartActivity.A0((LivenessFlowStartActivity) this.e);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.d) {
            case 0:
                // Kind 0 ignores its input and returns the captured CameraX instance, so every
                // value maps to that same object.
                return (CameraX) this.e;
            case 4:
                // Kind 4 maps processing results with the captured mapper; kinds 6 and 13 pass e
                // as the first argument of their static helpers.
                return ((DocumentAnalysisResultsMapper) this.e).map((DocumentProcessingResults) obj);
            case 6:
                return CapturePresenter.d0((String) this.e, (NfcProperties) obj);
            case 13:
                return DocumentAutoCaptureHelper.l((DocumentAutoCaptureHelper) this.e, (Map) obj);
            default:
                return CaptureValidationBubblePresenter.e((CaptureValidationBubblePresenter) this.e, (Observable) obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        // The same kind means different things here and in apply, e.g. kind 0 returns CameraX in
        // apply but reaches the BehaviorSubject default in accept.
        switch (this.d) {
            case 1:
                com.instabug.library.tracking.m_2 tracker = (com.instabug.library.tracking.m_2) this.e;
                SessionState sessionState = (SessionState) obj;
                AppUtils.checkParameterIsNotNull(tracker, "this$0");
                // Kind 1 acts only when the session state is FINISH and the timer obtained from
                // tracker.a_5 is non-null, then calls a() on it; other states and a null timer do
                // nothing.
                if (sessionState == SessionState.FINISH) {
                    com.instabug.library.tracking.o_2 trackingTimer = (com.instabug.library.tracking.o_2) tracker.a_5.getValue();
                    if (trackingTimer != null) {
                        trackingTimer.a();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                HeadTurnAnimView.a((HeadTurnAnimView) this.e, (Throwable) obj);
                return;
            case 3:
                AVCIntroFragment.C0((AVCIntroFragment) this.e, (Throwable) obj);
                return;
            case 9:
                DocumentLivenessService.c((DocumentLivenessResponse) this.e, (DocumentMediaUploadResponse) obj);
                return;
            case 10:
                LivenessIntroPresenter.a((LivenessIntroPresenter) this.e, (File) obj);
                return;
            case 11:
                LivenessOverlayPresenter.o((LivenessOverlayPresenter) this.e, (Boolean) obj);
                return;
            case 12:
                LivenessChallengesLoadingPresenter.b((LivenessChallengesLoadingPresenter) this.e, (Throwable) obj);
                return;
            case 14:
                PoaDocumentSubmissionViewModel.g((PoaDocumentSubmissionViewModel) this.e, (PoaDocumentUpload) obj);
                return;
            case 15:
                PoaHostViewModel.d((PoaHostViewModel) this.e, (Throwable) obj);
                return;
            case 16:
                UserConsentViewModel.e((UserConsentViewModel) this.e, (Disposable) obj);
                return;
            // Kind 18 ignores the capture result and only calls exitCurrentScreen on the owner's
            // field a.
            case 18:
                d2 owner = (d2) this.e;
                CaptureStepDataBundle captureResult = (CaptureStepDataBundle) obj;
                AppUtils.checkParameterIsNotNull(owner, "this$0");
                owner.a.exitCurrentScreen();
                return;
            // Every kind without its own case, such as 0, 4 or 17, pushes the value into the
            // captured BehaviorSubject, which replays it to later subscribers as the latest item.
            default:
                ((BehaviorSubject) this.e).onNext((com.ixsafen.android.sdk.s_2) obj);
                return;
        }
    }
}
