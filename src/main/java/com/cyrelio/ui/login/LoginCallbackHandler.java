/*
 * Implements many single-method callback interfaces so that one object, built with a target and a
 * type, can be passed wherever any of them is needed. Each interface method casts target to the
 * class that its callback needs and forwards to it. Only accept, apply and onErrorDialogClose look
 * at type; the other methods ignore it. The creator must therefore pair each type with a matching
 * target and use the instance only through the interface that pairing serves. A wrong pairing
 * fails with a ClassCastException when the callback runs.
 */
package com.cyrelio.ui.login;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.ixsafen.android.sdk.c0;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureViewModelImpl;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor;
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetector;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.usecase.DocumentProcessingUseCaseResult;
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.DocumentLivenessFlow;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessIntroPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingView;
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionViewModel;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;
import com.ixsafen.android.sdk.capture.utils.AccessibilityExtensionsKt;
import com.ixsafen.android.sdk.capture.utils.Visibility;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;
import com.ixsafen.android.sdk.i0_2;

import app.functions.ResultTask;

import tasks.FailureCallback;
import tasks.SuccessCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;
import kotlin.text.k_2;

import emission.EmissionSource;

import prefs.PreferenceStore;
import prefs.PreferencesEditor;

import recaptcha.RecaptchaResponse;
import recaptcha.RecaptchaTokenData;

import app.util5.AppUtils;

/** Shared callback; the behaviour of each method is chosen by {@code type}. */
public final class LoginCallbackHandler implements
        SuccessCallback,ResultTask,
        Consumer,
        Function,
        FragmentResultListener,
        FailureCallback,
        EmissionSource,
        ErrorDialogFeature.Listener,
        CameraSource.SetParametersCallback {
    /**
     * Receiver for whichever callback is used; its runtime class must match the cast in the method
     * that gets called.
     */
    public final Object target;
    public final int type;

    public LoginCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles a reCAPTCHA response for the login fragment. Only a token that is non-null and for
     * which k_2.G returns false is passed on. The view model then runs the verification step
     * through runAsync. Any other token is ignored.
     */
    @Override
    public final void onSuccess(Object o) {
        LoginFragment loginFragment = (LoginFragment) target;
        RecaptchaResponse result = (RecaptchaResponse) o;
        KProperty<Object>[] kPropertyArr = LoginFragment.properties;
        AppUtils.checkParameterIsNotNull(loginFragment, "this$0");
        String token = ((RecaptchaTokenData) result.e).getToken();
        if (token != null && !k_2.G(token)) {
          LoginViewModel viewModel = loginFragment.getViewModel();
            AppUtils.requireNotNullWithSuffix(token, "recaptchaToken");
            Objects.requireNonNull(viewModel);
          viewModel.runAsync(new LoginViewModel$onRecaptchaVerified$1(viewModel, token, null));
        }
    }

    /**
     * Passes the service and the emitter to the static IxsafenApiService.o; type is not consulted
     * here.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        IxsafenApiService.o((IxsafenApiService)target,emitter);
    }

    @Override
    public final void accept(Object o) {
        // Types 2, 9, 11 and 15 to 18 pick a named consumer. Every other type falls to the
        // default, which treats target as a Navigator and navigates to i0_2.d on each event.
        switch (type){
            case 2:
                ActiveVideoCaptureViewModelImpl.i((ActiveVideoCaptureViewModelImpl)target,(FaceDetectorResult.FaceDetected)o);break;
            case 9:
                DocumentLivenessFlow.e((DocumentLivenessFlow)target, (Long)o);break;
            case 11:
                LivenessIntroPresenter.b((LivenessIntroPresenter)target, (Throwable)o);break;
            case 15:
                PoaDocumentSubmissionViewModel.f((PoaDocumentSubmissionViewModel)target, (Throwable)o);break;
            case 16:
                UserConsentViewModel.i((UserConsentViewModel)target, (String)o);break;
            case 17:
                AccessibilityExtensionsKt.c((View)target,(Long)o);break;
            case 18:
                ((CaptureValidationBubblePresenter.View)target)
                        .renderVisibility((Visibility)o);break;
            default:{
                Navigator navigator = (Navigator) target;c0.f_2 event = (c0.f_2) o;
                AppUtils.checkParameterIsNotNull(navigator, "$navigator");
                navigator.navigateTo(i0_2.d);
            }
        }
    }

    @Override
    public final Object apply(Object o) {
        // Types 3, 8, 12 and 13 map through the named presenter or processor. Every other type
        // expects a DocumentProcessingResults.Companion target and a Map input.
        switch (type){
            case 3:
               return OnCameraFrameViewEventProcessor.j((OnCameraFrameViewEventProcessor) target, (Pair) o);
            case 8:
                return CapturePresenter.a((KProperty1)target, (DocumentProcessingUseCaseResult)o);
            case 12:
                return LivenessOverlayPresenter.k((LivenessOverlayPresenter)target, (Boolean)o);
            case 13:
                return LivenessChallengesLoadingPresenter.c((LivenessChallengesLoadingPresenter)target, (LivenessChallengesLoadingView.ScreenState.Loading)o);
            default:return ((DocumentProcessingResults.Companion) target).mapFromValidationTypeToResult((Map)o);
        }
    }

    /**
     * Forwards to CameraSource.e with the source as first argument and returns the parameters it
     * gives back; type is ignored.
     */
    @Override
    public final Camera.Parameters call(Camera.Parameters parameters, Camera camera) {
        return
                CameraSource.e((CameraSource)target,parameters,camera);
    }

    @Override
    public final void onErrorDialogClose() {
        // Type 7 recreates the capture activity after the error dialog closes. Any other type
        // hands the LivenessFlowStartActivity to its static q0.
        switch (type){
            case 7:
              ((CaptureActivity)target).recreate();break;
            default:
                LivenessFlowStartActivity.q0((LivenessFlowStartActivity)target);
        }
    }

    @Override
    public final void onFailure(Exception e) {
       // Here target is the SingleEmitter itself, which is passed with the exception to
       // MRZDetector.d.
       MRZDetector.d((SingleEmitter)target,e);
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
       // Forwards the result key and bundle, together with the activity, to IxsafenActivity.t0.
       IxsafenActivity.t0((IxsafenActivity)target,key,bundle);
    }

    /**
     * Opens an editor on the store's SharedPreferences and wraps it. Nothing is written here, so
     * edits take effect only once they are saved through the returned PreferencesEditor.
     */
    @Override
    public final Object run() {
        PreferenceStore preferenceStore = (PreferenceStore) target;
        AppUtils.checkParameterIsNotNull(preferenceStore, "this$0");
        SharedPreferences.Editor edit = preferenceStore.sharedPreferences.edit();
        AppUtils.requireNotNullWithSuffix(edit, "sharedPreferences.edit()");
        return new PreferencesEditor(edit);
    }
}
