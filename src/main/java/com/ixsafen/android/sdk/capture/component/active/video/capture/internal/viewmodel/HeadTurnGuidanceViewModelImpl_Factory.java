/*
 * Builds HeadTurnGuidanceViewModelImpl from three providers: the guidance-video view model,
 * analytics and schedulers. get() asks each provider for its value on every call and always
 * constructs a new view model. create() wraps providers in a factory, and newInstance() takes
 * ready dependencies directly.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class HeadTurnGuidanceViewModelImpl_Factory implements Factory<HeadTurnGuidanceViewModelImpl> {
   private final Provider<AVCGuidanceVideoViewModel> avcGuidanceVideoViewModelProvider;
   private final Provider<IxsafenAnalytics> analyticsProvider;
   private final Provider<SchedulersProvider> schedulersProvider;

   public HeadTurnGuidanceViewModelImpl_Factory(Provider<AVCGuidanceVideoViewModel> avcGuidanceVideoViewModelProvider, Provider<IxsafenAnalytics> analyticsProvider, Provider<SchedulersProvider> schedulersProvider) {
      this.avcGuidanceVideoViewModelProvider = avcGuidanceVideoViewModelProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulersProvider = schedulersProvider;
   }

   public static HeadTurnGuidanceViewModelImpl_Factory create(Provider<AVCGuidanceVideoViewModel> avcGuidanceVideoViewModelProvider, Provider<IxsafenAnalytics> analyticsProvider, Provider<SchedulersProvider> schedulersProvider) {
      return new HeadTurnGuidanceViewModelImpl_Factory(avcGuidanceVideoViewModelProvider, analyticsProvider, schedulersProvider);
   }

   /**
    * Bypasses the providers, so the caller decides whether the guidance-video view model is shared
    * or new.
    */
   public static HeadTurnGuidanceViewModelImpl newInstance(AVCGuidanceVideoViewModel avcGuidanceVideoViewModel, IxsafenAnalytics analytics, SchedulersProvider schedulersProvider) {
      return new HeadTurnGuidanceViewModelImpl(avcGuidanceVideoViewModel, analytics, schedulersProvider);
   }

   @Override
   public HeadTurnGuidanceViewModelImpl get() {
      // Provider values are read in constructor-argument order. Whether the guidance-video view
      // model is a shared or a new instance depends on its provider.
      return newInstance(this.avcGuidanceVideoViewModelProvider.get(), this.analyticsProvider.get(), this.schedulersProvider.get());
   }
}
