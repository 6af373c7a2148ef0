package com.cyrelio.ui.signup;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event so the view underneath does not react to it. */
public final class TouchBlocker implements View.OnTouchListener {
   /**
    * It holds no state, so one shared instance serves every view.
    */
   public static final TouchBlocker INSTANCE = new TouchBlocker();

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return true;
   }
}
