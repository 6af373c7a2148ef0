/*
 * Singleton feedback state that signals time has run out.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public final class TimeOut implements FaceAlignmentFeedback {
   public static final TimeOut INSTANCE = new TimeOut();

   private TimeOut() {
   }
}
