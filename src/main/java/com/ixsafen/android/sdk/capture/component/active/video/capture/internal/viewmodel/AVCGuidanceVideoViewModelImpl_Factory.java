/*
 * Builds AVCGuidanceVideoViewModelImpl from two providers. get() asks each provider for its value
 * on every call and always constructs a new view model. The static methods offer the same two
 * steps without an instance.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class AVCGuidanceVideoViewModelImpl_Factory implements Factory<AVCGuidanceVideoViewModelImpl> {
   private final Provider<AVCGuidanceVideoRepository> guidanceVideoRepositoryProvider;
   private final Provider<SchedulersProvider> schedulersProvider;

   public AVCGuidanceVideoViewModelImpl_Factory(Provider<AVCGuidanceVideoRepository> guidanceVideoRepositoryProvider, Provider<SchedulersProvider> schedulersProvider) {
      this.guidanceVideoRepositoryProvider = guidanceVideoRepositoryProvider;
      this.schedulersProvider = schedulersProvider;
   }

   /**
    * Same as calling the constructor; it exists as a static entry point.
    */
   public static AVCGuidanceVideoViewModelImpl_Factory create(Provider<AVCGuidanceVideoRepository> guidanceVideoRepositoryProvider, Provider<SchedulersProvider> schedulersProvider) {
      return new AVCGuidanceVideoViewModelImpl_Factory(guidanceVideoRepositoryProvider, schedulersProvider);
   }

   /**
    * For callers that already hold both dependencies and do not need providers.
    */
   public static AVCGuidanceVideoViewModelImpl newInstance(AVCGuidanceVideoRepository guidanceVideoRepository, SchedulersProvider schedulersProvider) {
      return new AVCGuidanceVideoViewModelImpl(guidanceVideoRepository, schedulersProvider);
   }

   @Override
   public AVCGuidanceVideoViewModelImpl get() {
      // Looks up the repository first, then the schedulers. The view model is never cached, so
      // each get() gives its own subject and subscriptions.
      return newInstance(this.guidanceVideoRepositoryProvider.get(), this.schedulersProvider.get());
   }
}
