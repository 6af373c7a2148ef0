/*
 * Touch handler that lets a view inside the screen's scroll view receive drags. On press and move
 * it asks the scroll view not to intercept the touch. On release it allows interception again and
 * triggers a click.
 */
package com.cyrelio.ui.booking.locationDescription;

import android.view.MotionEvent;
import android.view.View;

import com.cyrelio.databinding.FragmentLocationDescriptionBinding;

import app.util5.AppUtils;

public final class LocationDescriptionTouchListener
implements View.OnTouchListener {
    public final FragmentLocationDescriptionBinding binding;

    public LocationDescriptionTouchListener(FragmentLocationDescriptionBinding locationDescriptionBinding) {
        this.binding = locationDescriptionBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtils.checkParameterIsNotNull(this.binding, "$this_with");
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Any other action is
        // consumed and leaves interception unchanged.
        switch (motionEvent.getAction()) {
            default: {
                return true;
            }
            case 1: {
                this.binding.scrollView.requestDisallowInterceptTouchEvent(false);
                // Called by hand because this listener consumes ACTION_UP, so the view's own click
                // handling never sees the release.
                view.performClick();
                return true;
            }
            case 2: 
            case 0: 
        }
        // While pressing or moving, keep the parent from taking over the touch
        this.binding.scrollView.requestDisallowInterceptTouchEvent(true);
        // Returning false passes press and move events on to the view's own touch handling.
        return false;
    }
}
