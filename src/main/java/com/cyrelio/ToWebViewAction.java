/*
 * Navigation direction toward R.id.toWebView that passes one URL under the key "url"; instances
 * are equal when their URLs are equal.
 */
package com.cyrelio;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

public final class ToWebViewAction implements NavDirections {
    public final String url;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public String toString() {
        return u_2.d(android.support.v4.media.c_2.e("ToWebView(url="), this.url, ')');
    }

    @Override
    public int hashCode() {
        // Throws on a null url, which the constructor does not reject.
        return this.url.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // The instanceof test limits equality to this class, so a ToWebViewDirection with the
            // same URL and action id is never equal to it.
            if (o instanceof ToWebViewAction) {
                ToWebViewAction other = (ToWebViewAction) o;
                if (AppUtils.objectsEqual(this.url, other.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ToWebViewAction(String url) {
        this.url = url;
        this.actionId = R.id.toWebView;
    }
}
