/*
 * Maps elapsed animation fraction through an accelerate curve, then an overshoot curve of tension
 * 0.7 that goes past 1 before returning to it.
 */
package com.cyrelio.ui.home;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

/** An interpolator that accelerates and then overshoots at the end */
public final class AccelerateOvershootInterpolator implements Interpolator {
  public final AccelerateInterpolator accelerateInterpolator =
      new AccelerateInterpolator(0.5f);
  public final OvershootInterpolator overshootInterpolator =
      new OvershootInterpolator(0.7f);

  @Override public final float getInterpolation(float input) {
    // Factor 0.5 gives exponent 2 × 0.5 = 1, so an input of 0.4 stays 0.4 here.
    float accelerateValue = accelerateInterpolator.getInterpolation(input);
    return overshootInterpolator.getInterpolation(accelerateValue);
  }
}
