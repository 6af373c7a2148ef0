/*
 * Compares the running device's SDK level with the version code of a given ApiLevel, and an equal
 * level counts as at least.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.util;

import android.os.Build;

import app.util5.AppUtils;

public final class ApiLevelUtil {

    public final boolean isApiAtLeast(ApiLevel level) {
        AppUtils.checkParameterIsNotNull(level, "level");
        return Build.VERSION.SDK_INT >= level.getVersionCode();
    }

}
