/*
 * Navigation direction that carries one web page URL to the destination
 * R.id.action_global_webViewFragment. It hands the URL over in a Bundle under the key "url", and
 * two instances are equal exactly when their URLs are equal.
 */
package com.cyrelio;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

public final class ActionGlobalWebViewArgs implements NavDirections {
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
        return u_2.d(android.support.v4.media.c_2.e("ActionGlobalWebViewFragment(url="), this.url, ')');
    }

    @Override
    public int hashCode() {
        // This cannot throw on a null url, because the constructor rejects one; equal URLs hash
        // alike, which matches equals.
        return this.url.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionGlobalWebViewArgs) {
                ActionGlobalWebViewArgs other = (ActionGlobalWebViewArgs) o;
                if (AppUtils.objectsEqual(this.url, other.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The action id is fixed for the class, so only the url tells two instances apart.
     */
    public ActionGlobalWebViewArgs(String url) {
        AppUtils.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.actionId = R.id.action_global_webViewFragment;
    }
}
