/*
 * Lets one object act as a Predicate, Consumer, Function, fragment-result listener, camera
 * parameter callback and several other callbacks, most of them forwarding to a static handler with
 * the stored target. kind picks the handler inside accept, apply and test, and the same number
 * means different things in each method: kind 0 runs SQL in apply but filters a face alignment in
 * test. call, onFragmentResult and run ignore kind. Every branch casts target and the argument
 * without checking, so an instance works only through the methods whose casts match its target.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.instabug.survey.SurveyPlugin;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.HeadTurnGuidanceView;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.ViewEvent;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentOverlayImageEventProcessor;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.detector.face.FaceDetector;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.AnalyticsRepository;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.AnalyticsRequest;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.DocumentLivenessFlow;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.LivenessIntroVideoRepository;
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource;
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionViewModel;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import je.a_2;

import app.handlers.t_2;

import consumers.EventConsumer;

import preferences.PreferenceStore;

import app.functions.ResultTask;

/**
 * One object shared by many callbacks; {@code kind} picks the target handler per interface method.
 */
public final class DispatchingListener
implements Predicate,
t_2.a_2,
ResultTask,
EventConsumer,
io.reactivex.rxjava3.functions.Consumer,
Function,
FragmentResultListener,
CameraSource.SetParametersCallback {
    /**
     * The expected type depends on kind and on which method is called, for example a SQL String
     * for apply with kind 0 or a TorchMode for call.
     */
    public final Object target;
    public final int kind;

    @Override
    public Camera.Parameters call(Camera.Parameters parameters, Camera camera) {
        // Ignores kind; target must be the TorchMode, and the returned parameters are whatever
        // applyTorchMode gives back.
        return CameraSourcePreview.applyTorchMode((TorchMode)this.target, parameters, camera);
    }

    @Override
    public void accept(Object object) {
        // Only kinds 2, 3, 9, 10, 11 and 14 have their own branch. Every other kind, including 0,
        // sends the value to UserConsentViewModel.onError as a Throwable.
        switch (this.kind) {
            case 2: {
                SurveyPlugin.f((SurveyPlugin)this.target, (a_2)object);
                return;
            }
            case 3: {
                HeadTurnGuidanceView.onViewState((HeadTurnGuidanceView)this.target, (HeadTurnGuidanceViewModel.ViewState)object);
                return;
            }
            case 9: {
                DocumentLivenessFlow.onDelayedTorchOn((DocumentLivenessFlow)this.target, (Long)object);
                return;
            }
            case 10: {
                LivenessConfirmationPresenter.onError((LivenessConfirmationPresenter)this.target, (Throwable)object);
                return;
            }
            case 11: {
                LivenessOverlayPresenter.onFlagChanged((LivenessOverlayPresenter)this.target, (Boolean)object);
                return;
            }
            case 14: {
                PoaDocumentSubmissionViewModel.onBitmap((PoaDocumentSubmissionViewModel)this.target, (Bitmap)object);
                return;
            }
            default: {
                UserConsentViewModel.onError((UserConsentViewModel)this.target, (Throwable)object);
                return;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // kind 0 is the only branch here that does the work itself instead of forwarding. Any
        // unlisted kind falls to the intro video mapping and expects a String value.
        switch (this.kind) {
            case 0: {
                String statement = (String)this.target;
                SQLiteDatabase database = (SQLiteDatabase)object;
                // target holds the SQL text, which is compiled and executed against the database
                // that arrives as the stream value.
                database.compileStatement(statement).execute();
                // Runs after the target statement, so it sees that statement's changes. It removes
                // every events row whose num_attempts is 16 or more: a row at 15 stays, while rows
                // at 16 or 20 are deleted.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // The result carries no value; the two writes are the whole effect.
                return null;
            }
            case 4: {
                return DocumentOverlayImageEventProcessor.mapOnCreate((DocumentOverlayImageEventProcessor)this.target, (ViewEvent.OnCreate)object);
            }
            case 5: {
                return OnCameraFrameViewEventProcessor.mapFrameObservable((OnCameraFrameViewEventProcessor)this.target, (Observable)object);
            }
            case 6: {
                return DocumentCaptureComponentAutoCaptureHelper.mapAnalysisResults((DocumentCaptureComponentAutoCaptureHelper)this.target, (DocumentAnalysisResults)object);
            }
            case 7: {
                return AnalyticsRepository.trackRequest((AnalyticsRepository)this.target, (AnalyticsRequest)object);
            }
            default: {
                return LivenessIntroVideoRepository.mapIntroVideo((LivenessIntroVideoRepository)this.target, (String)object);
            }
        }
    }

    @Override
    public boolean test(Object object) {
        // case 0 falls out of the switch to filterFaceAlignment. Every other kind filters a
        // FaceDetectionFrame through FaceDetector.
        switch (this.kind) {
            default: {
                return FaceDetector.filterFrame((FaceDetector)this.target, (FaceDetectionFrame)object);
            }
            case 0: 
        }
        return ActiveVideoCaptureViewModelImpl.filterFaceAlignment((ActiveVideoCaptureViewModelImpl)this.target, (FaceAlignment)object);
    }

    /**
     * Ignores kind. target must be the IxsafenActivity that receives the result.
     */
    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        IxsafenActivity.handleFragmentResult((IxsafenActivity)this.target, key, bundle);
    }

    @Override
    public Object run() {
        // Ignores kind; target must be a PreferenceStore.
        PreferenceStore preferenceStore = (PreferenceStore)this.target;
        x6.e_2.l(preferenceStore, "this$0");
        return preferenceStore.preferences.getAll();
    }

    /**
     * Takes target first and kind second. Nothing is checked here, so a mismatched pair fails only
     * when a callback method casts target.
     */
    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
