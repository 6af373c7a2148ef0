/*
 * Feedback states that call for a visible message to the user: no face found, move back, or move
 * closer. Each is a stateless singleton compared by identity with INSTANCE.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public interface ShowFeedback extends FaceAlignmentFeedback {
   public static final class NoFaceDetected implements ShowFeedback {
      public static final ShowFeedback.NoFaceDetected INSTANCE = new ShowFeedback.NoFaceDetected();

      private NoFaceDetected() {
      }
   }

   public static final class MoveBack implements ShowFeedback {
      public static final ShowFeedback.MoveBack INSTANCE = new ShowFeedback.MoveBack();

      private MoveBack() {
      }
   }

   public static final class MoveCloser implements ShowFeedback {
      public static final ShowFeedback.MoveCloser INSTANCE = new ShowFeedback.MoveCloser();

      private MoveCloser() {
      }
   }
}
