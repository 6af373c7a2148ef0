/*
 * Navigation direction toward R.id.toWebView that carries one URL under "url", with equality and
 * hashing based on the URL.
 */
package com.cyrelio;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

public final class ToWebViewDirection implements NavDirections {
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
        // For the same URL this produces the same text as ToWebViewAction, so the two classes
        // cannot be told apart from toString output.
        return u_2.d(android.support.v4.media.c_2.e("ToWebView(url="), this.url, ')');
    }

    @Override
    public int hashCode() {
        // Throws if url is null; the constructor stores whatever it is given without checking.
        return this.url.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToWebViewDirection) {
                ToWebViewDirection other = (ToWebViewDirection) o;
                if (AppUtils.objectsEqual(this.url, other.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ToWebViewDirection(String url) {
        this.url = url;
        this.actionId = R.id.toWebView;
    }
}
