/*
 * Converts a Size into a float rectangle anchored at the origin, building an integer Rect first.
 * For example, 640x480 becomes a RectF from (0,0) to (640,480).
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import app.util5.AppUtils;

public final class SmartSizeKt {
    public static final RectF toRectF(Size size) {
        AppUtils.checkParameterIsNotNull(size, "<this>");
        Rect rect = new Rect(0, 0, size.getWidth(), size.getHeight());
        return new RectF(rect);
    }
}
