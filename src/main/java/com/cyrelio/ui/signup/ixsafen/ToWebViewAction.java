/*
 * Navigation action to the web view destination carrying a single URL. The constructor fixes the
 * action id to R.id.toWebView and requires the URL to be non-null. The URL is the only argument
 * placed in the Bundle and the only field used in equals and hashCode.
 */
package com.cyrelio.ui.signup.ixsafen;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import app.util5.AppUtils;

public final class ToWebViewAction implements NavDirections {
    public final int actionId;
    public final String url;

    @Override
    public final String toString() {
        return u_2.d(c_2.e("ToWebView(url="), this.url, ')');
    }

    public ToWebViewAction(String url) {
        AppUtils.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.actionId = R.id.toWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored under the key url, which the target destination must read under the same name. A
        // new Bundle is built on every call.
        bundle.putString("url", url);

        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToWebViewAction)) {
            return false;
        } else {
            ToWebViewAction that = (ToWebViewAction) other;
            if (!AppUtils.objectsEqual(this.url, that.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }
}
