/*
 * Carries a url for the action R.id.toWebView. a() packs the url into a new Bundle under the key
 * url, and b() returns the action id. Equality and hash code depend only on url, because every
 * instance has the same action id.
 */
package com.cyrelio.ui.booking.deductable;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.n_2;

import com.cyrelio.R;

import app.util5.AppUtils;

public final class ToWebViewAction
implements n_2 {
    public final String url;
    public final int actionId;

    public ToWebViewAction(String url) {
        this.url = url;
        this.actionId = R.id.toWebView;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // A null url is stored under the key as null.
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public final int b() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToWebViewAction) {
                other = (ToWebViewAction)other;
                if (AppUtils.objectsEqual(this.url, ((ToWebViewAction)other).url)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return u_2.d(c_2.e("ToWebView(url="), this.url, ')');
    }
}
