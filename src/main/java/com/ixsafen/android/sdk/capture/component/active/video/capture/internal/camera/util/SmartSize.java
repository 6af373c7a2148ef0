/*
 * Holds a width and height together with forms of them that do not depend on orientation. The
 * larger side is stored as long and the smaller as short, and two derived sizes place the long
 * side across (landscape) or down (portrait). Every value is fixed in the constructor, and the
 * Rect constructor only feeds the rectangle's width and height into it.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util;

import android.graphics.Rect;
import android.util.Size;

import app.util5.AppUtils;

public final class SmartSize {

    private final int long_;
    private final int short_;
    private final Size size;
    private final Size portrait;
    private final Size landscape;

    @Override
    public String toString() {
        return "SmartSize(" + long_ + 'x' + short_ + ')';
    }

    /**
     * Example: 480x640 gives long 640, short 480, landscape 640x480 and portrait 480x640, while
     * size keeps 480x640 as given. A square such as 500x500 makes all three sizes equal.
     */
    public SmartSize(int width, int height) {
        this.size = new Size(width, height);
        this.long_ = Math.max(this.size.getWidth(), this.size.getHeight());
        this.short_ = Math.min(this.size.getWidth(), this.size.getHeight());
        this.landscape = new Size(this.long_, this.short_);
        this.portrait = new Size(this.short_, this.long_);
    }

    public SmartSize(Rect rect) {
        // requireRect runs the parameter check on rect before width() and height() are read from
        // it.
        this(requireRect(rect).width(), requireRect(rect).height());
    }

    private static Rect requireRect(Rect rect) {
        AppUtils.checkParameterIsNotNull(rect, "rect");
        return rect;
    }

    public final Size getLandscape() {
        return this.landscape;
    }

    public final int getLong() {
        return this.long_;
    }

    public final Size getPortrait() {
        return this.portrait;
    }

    public final int getShort() {
        return this.short_;
    }

    public final Size getSize() {
        return this.size;
    }
}
