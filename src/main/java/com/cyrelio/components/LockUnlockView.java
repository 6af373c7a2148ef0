/*
 * A slide-to-unlock control whose thumb view is dragged vertically between its laid-out start and
 * the position of a second marker view. onTouch drives the gesture. Touch-down records the
 * finger's offset from the thumb, each move places the thumb at the clamped finger position, and
 * release either snaps back or completes. Completing marks the control unlocked and fires
 * onEndState. Both positions come from layout, read at once if the thumb is already laid out,
 * otherwise on its first layout pass.
 */
package com.cyrelio.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.cyrelio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.LockUnlockViewBinding;

import util.AppUtils;

public final class LockUnlockView extends ConstraintLayout implements View.OnTouchListener {

    /**
     * When false, clamping keeps y within [finalY, initialY], so the end must have the smaller y.
     * When true, y is kept within [initialY, finalY].
     */
    public boolean inverted;
    public final LockUnlockViewBinding binding;
    public float touchOffset;

    public float initialY;
    public float finalY;

    /**
     * Once true, onTouch returns false and no longer reports touches as consumed. Nothing in this
     * class sets it back to false.
     */
    public boolean unlocked;
    public Function0<Unit> onEndState;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtils.checkParameterIsNotNull(view, "view");
        AppUtils.checkParameterIsNotNull(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                setActionMove(motionEvent);
            } else {
                LockUnlockViewBinding binding = this.binding;
                // Inverted release short of the end: any y from initialY up to, but not including,
                // finalY snaps back.
                if (this.inverted && binding.thumb.getY() >= this.initialY && binding.thumb.getY() < this.finalY) {
                    animateTo(this.initialY, 100);
                } else if (this.inverted || binding.thumb.getY() > this.initialY || binding.thumb.getY() <= this.finalY) {
                    animateTo(this.finalY, 100);
                    this.unlocked = true;
                    Function0<Unit> function0 = this.onEndState;
                    if (function0 != null) {
                        function0.invoke();
                    }
                } else {
                    animateTo(this.initialY, 100);
                }
            }
        } else {
            // Action 0 (ACTION_DOWN). With the thumb at 400 and the finger at raw y 900, the
            // offset is -500.
            this.touchOffset = this.binding.thumb.getY() - motionEvent.getRawY();
        }
        return !this.unlocked;
    }

    private final void setActionMove(MotionEvent motionEvent) {
        // Continuing that example: a finger at raw y 650 puts the thumb at 150, and at raw y 500
        // the result of 0 is clamped to finalY 100.
        float y = motionEvent.getRawY() + this.touchOffset;
        if (this.inverted) {
            float f = this.initialY;
            if (y < f) {
                y = f;
            }
            float f2 = this.finalY;
            if (y > f2) {
                y = f2;
            }
        } else {
            float f3 = this.initialY;
            if (y > f3) {
                y = f3;
            }
            float f4 = this.finalY;
            if (y < f4) {
                y = f4;
            }
        }
        // Duration 0 makes the thumb follow the finger without easing.
        animateTo(y, 0);
    }

    public final void animateTo(float position, long duration) {
        this.binding.thumb.animate().y(position).setDuration(duration).start();
    }

    public final Function0<Unit> getOnEndState() {
        return this.onEndState;
    }

    public final void setOnEndState(Function0<Unit> function0) {
        this.onEndState = function0;
    }

    public LockUnlockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflatedView = AppUtils.getLayoutInflater(this).inflate(R.layout.widget_lock_unlock, this, false);
        addView(inflatedView);
        ConstraintLayout root = (ConstraintLayout) inflatedView;
        // Required children are looked up in turn; the first one missing throws
        // NullPointerException naming its resource.
        View findViewById = AppUtils.findViewByIdRecursive(inflatedView, R.id.thumb);
        if (findViewById != null) {
            View findViewById2 = AppUtils.findViewByIdRecursive(inflatedView, R.id.thumb_final);
            if (findViewById2 != null) {
                View findViewById3 = AppUtils.findViewByIdRecursive(inflatedView, R.id.thumb_final_image);
                if (findViewById3 != null) {
                    LockUnlockViewBinding binding = new LockUnlockViewBinding((ConstraintLayout) findViewById, (ConstraintLayout) findViewById2, (ImageView) findViewById3);
                    this.binding = binding;
                    // -1 marks positions not yet read; a touch before layout clamps the thumb to
                    // -1.
                    this.touchOffset = -1.0f;
                    this.finalY = -1.0f;
                    this.initialY = -1.0f;
                    // Read the start and end positions once the thumb has been laid out.
                    if (ViewCompat.isLaidOut(binding.thumb) && !binding.thumb.isLayoutRequested()) {
                        this.finalY = binding.thumbFinal.getY();
                        this.initialY = binding.thumb.getY();
                    } else {
                        binding.thumb.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                AppUtils.checkParameterIsNotNull(view, "view");
                                // Removed on the first call, so the positions are taken from the
                                // first layout only.
                                view.removeOnLayoutChangeListener(this);
                                LockUnlockView.this.finalY = binding.thumbFinal.getY();
                                LockUnlockView.this.initialY = binding.thumb.getY();
                            }
                        });
                    }
                    // Only the thumb takes touches, not the whole control.
                    binding.thumb.setOnTouchListener(this);
                    return;
                }
                String resourceName = inflatedView.getResources().getResourceName(R.id.thumb_final_image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName2 = inflatedView.getResources().getResourceName(R.id.thumb_final);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        String resourceName3 = inflatedView.getResources().getResourceName(R.id.thumb);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
    }
}
