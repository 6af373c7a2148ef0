/*
 * Fills the six dependency fields of an ActiveVideoCaptureFragment from providers held since
 * construction. create or the constructor stores the providers. injectMembers then takes one value
 * from each provider and hands it to a static inject method, which writes a single field on the
 * fragment. The static methods can also be called alone to set one field from a ready value, with
 * no provider involved.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraController;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.SurfaceSizeProvider;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.javax.inject.Provider;

public final class ActiveVideoCaptureFragment_MembersInjector implements MembersInjector<ActiveVideoCaptureFragment> {
    private final Provider<IxsafenAnalytics> analyticsProvider;
    private final Provider<IxsafenCameraController> cameraControllerProvider;
    private final Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<SurfaceSizeProvider> surfaceSizeProvider;
    private final Provider<ActiveVideoCaptureViewModel> viewModelProvider;

    /**
     * Parameters are positional: provider supplies the surface size, provider2 the camera
     * controller, and so on up to provider6 for analytics. Each parameter has a distinct generic
     * type, so passing two of them in swapped order fails to compile.
     */
    public ActiveVideoCaptureFragment_MembersInjector(Provider<SurfaceSizeProvider> provider, Provider<IxsafenCameraController> provider2, Provider<ActiveVideoCaptureViewModel> provider3, Provider<HeadTurnGuidanceViewModel> provider4, Provider<SchedulersProvider> provider5, Provider<IxsafenAnalytics> provider6) {
        this.surfaceSizeProvider = provider;
        this.cameraControllerProvider = provider2;
        this.viewModelProvider = provider3;
        this.headTurnGuidanceViewModelProvider = provider4;
        this.schedulersProvider = provider5;
        this.analyticsProvider = provider6;
    }

    /**
     * Takes the same parameter order as the constructor and returns a new injector on each call.
     * No provider is asked for a value until injectMembers runs.
     */
    public static MembersInjector<ActiveVideoCaptureFragment> create(Provider<SurfaceSizeProvider> provider, Provider<IxsafenCameraController> provider2, Provider<ActiveVideoCaptureViewModel> provider3, Provider<HeadTurnGuidanceViewModel> provider4, Provider<SchedulersProvider> provider5, Provider<IxsafenAnalytics> provider6) {
        return new ActiveVideoCaptureFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // com.ixsafen.dagger.MembersInjector
    public void injectMembers(ActiveVideoCaptureFragment instance) {
        // Every provider is asked again on each injectMembers call, so whether the fragment gets
        // shared or new objects depends on the providers. Fields are set in this fixed order, so a
        // provider that throws leaves the fields after it unset.
        injectSurfaceSizeProvider(instance, this.surfaceSizeProvider.get());
        injectCameraController(instance, this.cameraControllerProvider.get());
        injectViewModel(instance, this.viewModelProvider.get());
        injectHeadTurnGuidanceViewModel(instance, this.headTurnGuidanceViewModelProvider.get());
        injectSchedulersProvider(instance, this.schedulersProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    public static void injectSurfaceSizeProvider(ActiveVideoCaptureFragment instance, SurfaceSizeProvider surfaceSizeProvider2) {
        // Writes the field directly with no null check, so a null argument leaves the fragment
        // holding null.
        instance.surfaceSizeProvider = surfaceSizeProvider2;
    }

    public static void injectCameraController(ActiveVideoCaptureFragment instance, IxsafenCameraController cameraController) {
        instance.cameraController = cameraController;
    }

    public static void injectViewModel(ActiveVideoCaptureFragment instance, ActiveVideoCaptureViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectHeadTurnGuidanceViewModel(ActiveVideoCaptureFragment instance, HeadTurnGuidanceViewModel headTurnGuidanceViewModel) {
        instance.headTurnGuidanceViewModel = headTurnGuidanceViewModel;
    }

    public static void injectSchedulersProvider(ActiveVideoCaptureFragment instance, SchedulersProvider schedulersProvider2) {
        instance.schedulersProvider = schedulersProvider2;
    }

    public static void injectAnalytics(ActiveVideoCaptureFragment instance, IxsafenAnalytics analytics) {
        instance.analytics = analytics;
    }
}
