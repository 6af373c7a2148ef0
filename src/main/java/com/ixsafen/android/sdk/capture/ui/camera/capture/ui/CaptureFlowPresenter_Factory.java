/*
 * Dependency-injection factory for CaptureFlowPresenter. It holds one Provider per constructor
 * dependency. Each get call asks every provider for a value and passes the values to newInstance,
 * which builds a new presenter. create and newInstance are static shortcuts for wiring the factory
 * or for building a presenter directly.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFlowPresenter_Factory implements Factory<CaptureFlowPresenter> {
    private final Provider<ImageUtils> imageUtilsProvider;
    private final Provider<LivenessInteractor> livenessInteractorProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    public CaptureFlowPresenter_Factory(Provider<LivenessInteractor> provider, Provider<ImageUtils> provider2, Provider<SchedulersProvider> provider3) {
        this.livenessInteractorProvider = provider;
        this.imageUtilsProvider = provider2;
        this.schedulersProvider = provider3;
    }

    @Override
    public CaptureFlowPresenter get() {
        // The providers are queried on each call, so whether presenters share dependencies depends
        // on those providers; a presenter itself is never reused.
        return newInstance(this.livenessInteractorProvider.get(), this.imageUtilsProvider.get(), this.schedulersProvider.get());
    }

    public static CaptureFlowPresenter_Factory create(Provider<LivenessInteractor> provider, Provider<ImageUtils> provider2, Provider<SchedulersProvider> provider3) {
        return new CaptureFlowPresenter_Factory(provider, provider2, provider3);
    }

    public static CaptureFlowPresenter newInstance(LivenessInteractor livenessInteractor, ImageUtils imageUtils, SchedulersProvider schedulersProvider2) {
        return new CaptureFlowPresenter(livenessInteractor, imageUtils, schedulersProvider2);
    }
}
