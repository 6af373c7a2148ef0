/*
 * Supplies FaceAlignmentTimer, whose only dependency is a SchedulersProvider. get() asks the
 * provider for its value on each call and always builds a new timer. newInstance does the same for
 * callers that already hold a SchedulersProvider.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class FaceAlignmentTimer_Factory implements Factory<FaceAlignmentTimer> {
   private final Provider<SchedulersProvider> schedulersProvider;

   public FaceAlignmentTimer_Factory(Provider<SchedulersProvider> schedulersProvider) {
      this.schedulersProvider = schedulersProvider;
   }

   public static FaceAlignmentTimer_Factory create(Provider<SchedulersProvider> schedulersProvider) {
      return new FaceAlignmentTimer_Factory(schedulersProvider);
   }

   public static FaceAlignmentTimer newInstance(SchedulersProvider schedulersProvider) {
      return new FaceAlignmentTimer(schedulersProvider);
   }

   @Override
   public FaceAlignmentTimer get() {
      // A new timer is built every time, so separate callers never share timer state.
      return newInstance(this.schedulersProvider.get());
   }
}
