/*
 * Singleton result for a failed centre check; in this case the mapper never checks size.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public final class FaceCenterIsNotInFrame implements FaceAlignment {
   public static final FaceCenterIsNotInFrame INSTANCE = new FaceCenterIsNotInFrame();

   private FaceCenterIsNotInFrame() {
   }
}
