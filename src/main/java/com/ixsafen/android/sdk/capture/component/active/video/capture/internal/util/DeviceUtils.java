/*
 * Produces a readable device name from the build's manufacturer and model strings.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.util;

import android.os.Build;

import java.util.Locale;

import app.util5.AppUtils;

import kotlin.text.k_2;

public final class DeviceUtils {
    public final String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        AppUtils.requireNotNullWithSuffix(model, "model");
        Locale locale = Locale.ROOT;
        String lowerModel = model.toLowerCase(locale);
        AppUtils.requireNotNullWithSuffix(lowerModel, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        AppUtils.requireNotNullWithSuffix(manufacturer, "manufacturer");
        String lowerManufacturer = manufacturer.toLowerCase(locale);
        AppUtils.requireNotNullWithSuffix(lowerManufacturer, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        // Both strings are lowercased with Locale.ROOT so the comparison does not depend on the
        // device language. When k_2.M returns false, the manufacturer and a space are put in front
        // of the model; otherwise the model is returned alone. Either way, the original casing is
        // kept in the result.
        return !k_2.M(lowerModel, lowerManufacturer, false) ? manufacturer + " " + model : model;
    }

}
