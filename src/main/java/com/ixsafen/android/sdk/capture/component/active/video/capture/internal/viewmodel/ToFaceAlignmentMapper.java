/*
 * Turns an oval rectangle and a face rectangle into one FaceAlignment result by running
 * FaceAlignmentChecks in a fixed order.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;

public final class ToFaceAlignmentMapper {
   private final FaceAlignmentChecks faceAlignmentChecks;

   public ToFaceAlignmentMapper(FaceAlignmentChecks faceAlignmentChecks) {
      this.faceAlignmentChecks = faceAlignmentChecks;
   }

   public final FaceAlignment map(IxsafenRectF ovalRect, IxsafenRectF faceRect, float previewAspectRatio, boolean shouldMirrorX) {
      // The centre check runs first, and only a centred face is sized. Too-small is tested before
      // too-big, so a face passing both size tests reports FaceIsTooSmall.
      return this.faceAlignmentChecks.isFaceCenterAligned(ovalRect, faceRect, previewAspectRatio, shouldMirrorX) ? (this.faceAlignmentChecks.isFaceTooSmall(ovalRect, faceRect) ? FaceCenterIsInFrame.FaceIsTooSmall.INSTANCE : (this.faceAlignmentChecks.isFaceTooBig(ovalRect, faceRect) ? FaceCenterIsInFrame.FaceIsTooBig.INSTANCE : FaceCenterIsInFrame.FaceIsAligned.INSTANCE)) : FaceCenterIsNotInFrame.INSTANCE;
   }
}
