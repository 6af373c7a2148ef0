/*
 * Fills, in a single color, the part of its bounds that lies outside an arc-shaped path, using an
 * inverse even-odd fill. The path is rebuilt from the current bounds on every draw.
 */
package com.cyrelio.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ArcDrawable extends Drawable {
   public final Paint paint;
   public final Path path;

   public ArcDrawable(int color) {
      this.paint = new Paint(1);
      this.path = new Path();
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(color);
   }

   @Override
   public void draw(Canvas canvas) {
      this.paint.setStyle(Paint.Style.FILL);
      this.path.reset();
      // For bounds 100 wide and 50 high, the overhang is 20 and the oval runs from (-20,-40) to
      // (120,50). Its center row is therefore y=5, and its lower half reaches the bottom edge at
      // x=50.
      float size = (float)this.getBounds().width();
      float overhang = 0.2F * size;
      size = (float)this.getBounds().height();
      float top = -size * 0.8F;
      size = (float)this.getBounds().height();
      RectF oval = new RectF(-overhang, top, (float)this.getBounds().width() + overhang, size);
      this.path.lineTo(((RectF)oval).left, top);
      // With forceMoveTo false, a line joins the current point to the arc start at angle 0, the
      // oval's right end. The arc then sweeps 180 degrees through the bottom.
      this.path.arcTo(oval, 0.0F, 180.0F, false);
      this.path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
      canvas.drawPath(this.path, this.paint);
   }

   @Override
   public int getOpacity() {
      return -2;
   }

   @Override
   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      this.paint.setColorFilter(colorFilter);
   }
}
