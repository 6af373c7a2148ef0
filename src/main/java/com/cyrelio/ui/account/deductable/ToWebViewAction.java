/*
 * Navigation action to the web view destination, carrying one URL argument. Two actions are equal
 * when their URLs are equal.
 */
package com.cyrelio.ui.account.deductable;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import app.util5.AppUtils;

public final class ToWebViewAction implements NavDirections {
    public final int actionId;
    public final String url;

    public ToWebViewAction(String str) {
        this.url = str;
        // Every instance uses the same action id, so only the URL tells two instances apart.
        this.actionId = R.id.toWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination reads the URL from the "url" key, so this key must match the argument
        // name it expects.
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToWebViewAction)) {
            return false;
        }
        // Equality looks only at url, in line with hashCode.
        return AppUtils.objectsEqual(this.url, ((ToWebViewAction) obj).url);
    }

    @Override
    public final int hashCode() {
        // Calls url.hashCode() directly, so hashing needs a non-null url.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return u_2.d(c_2.e("ToWebView(url="), this.url, ')');
    }
}
