/*
 * Forwards each touch event the view receives to a wrapped GestureDetectorCompat and returns the
 * detector's result as the onTouch result.
 */
package com.cyrelio.ui.driveMode.damage.reportNewDamage;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import app.util5.AppUtils;

import kotlin.reflect.KProperty;

public final class GestureDetectorTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat $gestureDetector;

    public GestureDetectorTouchListener(GestureDetectorCompat gestureDetector) {
        this.$gestureDetector = gestureDetector;
    }

    /**
     * A false result leaves the event unconsumed, so the view's own touch handling still runs for
     * it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetectorCompat gestureDetector = this.$gestureDetector;
        KProperty<Object>[] bindingProperties = ReportNewCarDamageFragment.bindingProperties;
        AppUtils.checkParameterIsNotNull(gestureDetector, "$gestureDetector");
        return gestureDetector.a.a.onTouchEvent(motionEvent);
    }
}
