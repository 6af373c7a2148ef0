/*
 * Maps a face rectangle from source-frame coordinates into the destination frame, placing it by
 * position ratios and sizing it by the mean of the two axis scales.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;

public final class ToPreviewCoordinatesTransformer {
   public ToPreviewCoordinatesTransformer() {
   }

   /**
    * Example: source 100×100, destination 200×400, face (10,10,30,30). The scales are 2 and 4,
    * with a mean of 3, so each half-size is 10×3 = 30. The centre maps to (40,80), giving
    * (10,50,70,110), so a square face stays square. Coordinates are treated as measured from 0,0;
    * neither frame's left or top offset is applied.
    */
   public final IxsafenRectF transform(IxsafenRectF srcFrameRect, IxsafenRectF faceRect, IxsafenRectF dstFrameRect) {
      // A zero-width or zero-height source frame gives infinite or NaN values here instead of an
      // exception, because these are float divisions.
      float widthScale = dstFrameRect.width() / srcFrameRect.width();
      float heightScale = dstFrameRect.height() / srcFrameRect.height();
      // Face size is scaled by the mean of both axis scale factors
      float scale = (widthScale + heightScale) / (float)2;
      float halfWidth = faceRect.width() / (float)2 * scale;
      float halfHeight = faceRect.height() / (float)2 * scale;
      float rightRatio = faceRect.getRight() / srcFrameRect.width();
      float leftRatio = faceRect.getLeft() / srcFrameRect.width();
      float topRatio = faceRect.getTop() / srcFrameRect.height();
      float bottomRatio = faceRect.getBottom() / srcFrameRect.height();
      IxsafenRectF scaledFaceRect = new IxsafenRectF(dstFrameRect.width() * leftRatio, dstFrameRect.height() * topRatio, dstFrameRect.width() * rightRatio, dstFrameRect.height() * bottomRatio);
      float centerX = scaledFaceRect.centerX();
      float centerY = scaledFaceRect.centerY();
      return new IxsafenRectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
   }
}
