/*
 * Results for a face whose centre passed the centre check, split by size: aligned, too small or
 * too big. Each variant is a stateless singleton, so callers compare by identity with INSTANCE.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public interface FaceCenterIsInFrame extends FaceAlignment {
   public static final class FaceIsAligned implements FaceCenterIsInFrame {
      public static final FaceCenterIsInFrame.FaceIsAligned INSTANCE = new FaceCenterIsInFrame.FaceIsAligned();

      private FaceIsAligned() {
      }
   }

   public static final class FaceIsTooSmall implements FaceCenterIsInFrame {
      public static final FaceCenterIsInFrame.FaceIsTooSmall INSTANCE = new FaceCenterIsInFrame.FaceIsTooSmall();

      private FaceIsTooSmall() {
      }
   }

   public static final class FaceIsTooBig implements FaceCenterIsInFrame {
      public static final FaceCenterIsInFrame.FaceIsTooBig INSTANCE = new FaceCenterIsInFrame.FaceIsTooBig();

      private FaceIsTooBig() {
      }
   }
}
