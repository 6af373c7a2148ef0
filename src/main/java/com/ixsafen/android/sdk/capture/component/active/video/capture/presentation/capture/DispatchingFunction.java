package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult;
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * Function and Consumer bound to an owner and one extra argument; {@code kind} selects the mapping.
 */
public final class DispatchingFunction
implements io.reactivex.rxjava3.functions.Function,
io.reactivex.rxjava3.functions.Consumer {
    public final Object argument;
    public final Object owner;
    public final int kind;

    public DispatchingFunction(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Ignores kind: accept always hands the disposable to CapturePresenter with the liveness view
     * model held in argument.
     */
    @Override
    public final void accept(Object object) {
        CapturePresenter.onLivenessChallengesSubscribed((CapturePresenter)this.owner, (LivenessChallengesViewModel)this.argument, (Disposable)object);
    }

    /**
     * kind 0 maps a detected face using the IxsafenRectF in argument. Any other kind merges the Map
     * in argument with the incoming Map for document validations. owner and argument must have the
     * types that kind selects.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                return PostCaptureDocumentValidationsManager.mapValidationResults((PostCaptureDocumentValidationsManager)this.owner, (Map)this.argument, (Map)object);
            }
            case 0: 
        }
        return ActiveVideoCaptureViewModelImpl.mapFaceDetected((ActiveVideoCaptureViewModelImpl)this.owner, (IxsafenRectF)this.argument, (FaceDetectorResult.FaceDetected)object);
    }
}
