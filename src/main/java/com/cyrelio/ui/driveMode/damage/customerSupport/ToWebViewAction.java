/*
 * Describes navigation to a web view screen, carrying the target url under the Bundle key url
 * together with the fixed toWebView action id. Equality and hashing use only the url.
 */
package com.cyrelio.ui.driveMode.damage.customerSupport;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import app.util5.AppUtils;

public final class ToWebViewAction implements NavDirections {
    public final String url;

    public final int actionId;

    public ToWebViewAction(String url) {
        super();
        this.url = url;
        this.actionId = R.id.toWebView;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // putString accepts null, but hashCode below dereferences url, so instances are expected
        // to hold a non-null url.
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToWebViewAction)) {
            return false;
        } else {
            ToWebViewAction otherAction = (ToWebViewAction) other;
            return AppUtils.objectsEqual(this.url, otherAction.url);
        }
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form ToWebView(url=...) with the url placed inside the parentheses.
        return u_2.d(android.support.v4.media.c_2.e("ToWebView(url="), this.url, ')');
    }
}
