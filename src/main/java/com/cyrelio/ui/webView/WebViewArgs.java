package com.cyrelio.ui.webView;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import args.BundleArgChecker;

/**
 * Navigation arguments of the web view screen: the url to show, required, as ActionGlobalWebViewArgs
 * and ToWebViewAction put it.
 */
public final class WebViewArgs implements NavArgs {
    public final String url;

    public WebViewArgs(String url) {
        this.url = url;
    }

    public static WebViewArgs fromBundle(Bundle bundle) {
        if (!BundleArgChecker.hasArgument(bundle, "bundle", WebViewArgs.class, "url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        return new WebViewArgs(url);
    }
}
