/*
 * Supplies ToPreviewCoordinatesTransformer, which needs no dependencies. create() always returns
 * one shared factory held lazily in InstanceHolder, while get() and newInstance() build a new
 * transformer on every call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.Factory;

public final class ToPreviewCoordinatesTransformer_Factory implements Factory<ToPreviewCoordinatesTransformer> {
   public static ToPreviewCoordinatesTransformer_Factory create() {
      return ToPreviewCoordinatesTransformer_Factory.InstanceHolder.INSTANCE;
   }

   public static ToPreviewCoordinatesTransformer newInstance() {
      return new ToPreviewCoordinatesTransformer();
   }

   @Override
   public ToPreviewCoordinatesTransformer get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      private static final ToPreviewCoordinatesTransformer_Factory INSTANCE = new ToPreviewCoordinatesTransformer_Factory();

      private InstanceHolder() {
      }
   }
}
