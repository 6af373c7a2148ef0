/*
 * Supplies ToFaceAlignmentMapper, wrapping whatever FaceAlignmentChecks the provider returns.
 * get() builds a new mapper on every call. Whether mappers share one checks instance depends on
 * the provider, which FaceAlignmentChecks_Factory alone would not do, since it creates a new one
 * each time.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class ToFaceAlignmentMapper_Factory implements Factory<ToFaceAlignmentMapper> {
   private final Provider<FaceAlignmentChecks> faceAlignmentChecksProvider;

   public ToFaceAlignmentMapper_Factory(Provider<FaceAlignmentChecks> faceAlignmentChecksProvider) {
      this.faceAlignmentChecksProvider = faceAlignmentChecksProvider;
   }

   public static ToFaceAlignmentMapper_Factory create(Provider<FaceAlignmentChecks> faceAlignmentChecksProvider) {
      return new ToFaceAlignmentMapper_Factory(faceAlignmentChecksProvider);
   }

   public static ToFaceAlignmentMapper newInstance(FaceAlignmentChecks faceAlignmentChecks) {
      return new ToFaceAlignmentMapper(faceAlignmentChecks);
   }

   @Override
   public ToFaceAlignmentMapper get() {
      return newInstance(this.faceAlignmentChecksProvider.get());
   }
}
