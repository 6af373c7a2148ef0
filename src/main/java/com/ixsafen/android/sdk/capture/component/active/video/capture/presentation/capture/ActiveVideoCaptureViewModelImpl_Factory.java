/*
 * Builds a new ActiveVideoCaptureViewModelImpl on each request from nine dependencies, each taken
 * from its own provider. create or the constructor stores the providers. get resolves all nine in
 * a fixed order and passes them to newInstance, which calls the view model's constructor. A caller
 * can also use newInstance to build the view model from ready values without any providers.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraController;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetector;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.OvalRect;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentTimer;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToFaceAlignmentMapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToPreviewCoordinatesTransformer;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.javax.inject.Provider;

public final class ActiveVideoCaptureViewModelImpl_Factory implements Factory<ActiveVideoCaptureViewModelImpl> {
    private final Provider<IxsafenAnalytics> analyticsProvider;
    private final Provider<FaceAlignmentTimer> faceAlignmentTimerProvider;
    private final Provider<FaceDetector> faceDetectorProvider;
    private final Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider;
    private final Provider<IxsafenCameraController> cameraControllerProvider;
    private final Provider<OvalRect> ovalRectProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<ToFaceAlignmentMapper> toFaceAlignmentMapperProvider;
    private final Provider<ToPreviewCoordinatesTransformer> toPreviewCoordinatesTransformerProvider;

    /**
     * Parameter positions fix the mapping: provider is the oval rect, provider2 the face detector,
     * provider3 the camera controller, and so on up to provider9 for schedulers. The assignments
     * below record which field each position fills.
     */
    public ActiveVideoCaptureViewModelImpl_Factory(Provider<OvalRect> provider, Provider<FaceDetector> provider2, Provider<IxsafenCameraController> provider3, Provider<FaceAlignmentTimer> provider4, Provider<HeadTurnGuidanceViewModel> provider5, Provider<ToPreviewCoordinatesTransformer> provider6, Provider<ToFaceAlignmentMapper> provider7, Provider<IxsafenAnalytics> provider8, Provider<SchedulersProvider> provider9) {
        this.ovalRectProvider = provider;
        this.faceDetectorProvider = provider2;
        this.cameraControllerProvider = provider3;
        this.faceAlignmentTimerProvider = provider4;
        this.headTurnGuidanceViewModelProvider = provider5;
        this.toPreviewCoordinatesTransformerProvider = provider6;
        this.toFaceAlignmentMapperProvider = provider7;
        this.analyticsProvider = provider8;
        this.schedulersProvider = provider9;
    }

    @Override
    public ActiveVideoCaptureViewModelImpl get() {
        // Providers are asked in the order of the view model constructor's arguments, once per
        // get(). Two calls therefore give two separate view models, even when the providers return
        // shared dependencies. If any provider throws, no view model is built.
        return newInstance(this.ovalRectProvider.get(), this.faceDetectorProvider.get(), this.cameraControllerProvider.get(), this.faceAlignmentTimerProvider.get(), this.headTurnGuidanceViewModelProvider.get(), this.toPreviewCoordinatesTransformerProvider.get(), this.toFaceAlignmentMapperProvider.get(), this.analyticsProvider.get(), this.schedulersProvider.get());
    }

    /**
     * Uses the same argument order as the constructor and only stores the providers, so nothing is
     * resolved until get() is called.
     */
    public static ActiveVideoCaptureViewModelImpl_Factory create(Provider<OvalRect> ovalRect, Provider<FaceDetector> faceDetector, Provider<IxsafenCameraController> cameraController, Provider<FaceAlignmentTimer> faceAlignmentTimer, Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModel, Provider<ToPreviewCoordinatesTransformer> toPreviewCoordinatesTransformer, Provider<ToFaceAlignmentMapper> toFaceAlignmentMapper, Provider<IxsafenAnalytics> analytics, Provider<SchedulersProvider> schedulersProvider2) {
        return new ActiveVideoCaptureViewModelImpl_Factory(ovalRect, faceDetector, cameraController, faceAlignmentTimer, headTurnGuidanceViewModel, toPreviewCoordinatesTransformer, toFaceAlignmentMapper, analytics, schedulersProvider2);
    }

    public static ActiveVideoCaptureViewModelImpl newInstance(OvalRect ovalRect, FaceDetector faceDetector, IxsafenCameraController cameraController, FaceAlignmentTimer faceAlignmentTimer, HeadTurnGuidanceViewModel headTurnGuidanceViewModel, ToPreviewCoordinatesTransformer toPreviewCoordinatesTransformer, ToFaceAlignmentMapper toFaceAlignmentMapper, IxsafenAnalytics analytics, SchedulersProvider schedulersProvider2) {
        // Uses new, so every call returns a distinct instance. The argument order here must match
        // the view model constructor, so the two have to change together.
        return new ActiveVideoCaptureViewModelImpl(ovalRect, faceDetector, cameraController, faceAlignmentTimer, headTurnGuidanceViewModel, toPreviewCoordinatesTransformer, toFaceAlignmentMapper, analytics, schedulersProvider2);
    }
}
