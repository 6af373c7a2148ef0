/*
 * Keeps a private list of rectangles and outlines each one on the canvas, using one Paint built in
 * whichever constructor runs. Callers pass a new list to drawRects, which copies it and asks for a
 * redraw; onDraw then draws from that copy. The stroke is 5 pixels wide, and its colour is
 * computed from the platform white colour resource.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;

import g0.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RectDebuggingView extends View {
   /**
    * Holds the view's own copy of the latest list, so a caller changing its list later does not
    * alter what is drawn.
    */
   private final List<IxsafenRectF> rects = new ArrayList<>();
   /**
    * Stroke-only, so rectangles appear as outlines; created once and shared by every onDraw call.
    */
   private final Paint paint;

   public RectDebuggingView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.STROKE);
      Context viewContext = this.getContext();
      Object lock = a_2.a;
      int color = a_2.d_2.a(viewContext, android.R.color.white);
      paint.setColor(color);
      paint.setStrokeWidth(5.0F);
      this.paint = paint;
   }

   public RectDebuggingView(Context context) {
      super(context);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.STROKE);
      Context viewContext = this.getContext();
      Object lock = a_2.a;
      int color = a_2.d_2.a(viewContext, android.R.color.white);
      paint.setColor(color);
      paint.setStrokeWidth(5.0F);
      this.paint = paint;
   }

   public RectDebuggingView(Context context, AttributeSet attributeSet, int i) {
      super(context, attributeSet, i);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.STROKE);
      Context viewContext = this.getContext();
      Object lock = a_2.a;
      int color = a_2.d_2.a(viewContext, android.R.color.white);
      paint.setColor(color);
      paint.setStrokeWidth(5.0F);
      this.paint = paint;
   }

   public void _$_clearFindViewByIdCache() {
   }

   /**
    * Replaces, not appends: an empty list removes all outlines on the next draw. invalidate() asks
    * for onDraw to run again.
    */
   public final void drawRects(List<IxsafenRectF> rects) {
      this.rects.clear();
      this.rects.addAll(rects);
      this.invalidate();
   }

   @Override
   public void onDraw(Canvas canvas) {
      Iterator<IxsafenRectF> iterator = this.rects.iterator();

      while(iterator.hasNext()) {
         IxsafenRectF element = iterator.next();
         // Each element is turned into the RectF form that Canvas.drawRect accepts.
         canvas.drawRect(element.toRectF(), this.paint);
      }

   }

}
