/*
 * Supplies FaceAlignmentChecks, which needs no dependencies. create() always returns one shared
 * factory, while get() and newInstance() build a new instance every call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.Factory;

public final class FaceAlignmentChecks_Factory implements Factory<FaceAlignmentChecks> {
   public static FaceAlignmentChecks_Factory create() {
      return FaceAlignmentChecks_Factory.InstanceHolder.INSTANCE;
   }

   public static FaceAlignmentChecks newInstance() {
      return new FaceAlignmentChecks();
   }

   @Override
   public FaceAlignmentChecks get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      /**
       * The JVM builds this on first use of InstanceHolder, with one-time, thread-safe class
       * initialisation.
       */
      private static final FaceAlignmentChecks_Factory INSTANCE = new FaceAlignmentChecks_Factory();

      private InstanceHolder() {
      }
   }
}
