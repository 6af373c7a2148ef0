/*
 * Keeps the application context of whatever context it is built with.
 */
package com.cyrelio;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
