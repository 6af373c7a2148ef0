/*
 * Singleton feedback state that tells the view to hide any alignment message.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public final class HideFeedback implements FaceAlignmentFeedback {
   public static final HideFeedback INSTANCE = new HideFeedback();

   private HideFeedback() {
   }
}
