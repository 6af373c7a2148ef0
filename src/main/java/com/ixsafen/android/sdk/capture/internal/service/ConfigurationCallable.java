/*
 * Supplies values to Callable-based callers. call() either delegates to AnnouncementService or,
 * for every other opcode, builds an SdkConfiguration from a fixed JSON tree instead of reading
 * one. The caller pairs opcode and target, and a mismatched target fails with a cast error only
 * when call() runs.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixsafen.api.client.data.SdkConfiguration;

import configuration.SdkConfigurationSource;

import java.util.Objects;
import java.util.concurrent.Callable;

// Computes one of several results, selected by opcode, from the given target.
public final class ConfigurationCallable implements Callable {
    public final int opcode;
    public final Object target;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.opcode) {
            case 0:
                return AnnouncementService.callAnnouncement((AnnouncementService) this.target);
            default:
                SdkConfigurationSource configurationSource = (SdkConfigurationSource) this.target;
                Gson gson = configurationSource.gson;
                // Throws NullPointerException before any JSON is built when the source has no
                // configProvider.
                Objects.requireNonNull(configurationSource.configProvider);
                Integer valueOf = 1;
                // The objects are built innermost first, giving
                // {"validations":{"on_device":{"blur":{"max_total_retries":1}}}}. Gson maps that
                // onto SdkConfiguration, so fields absent from the tree get whatever Gson leaves
                // for them.
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("max_total_retries", valueOf == null ? JsonNull.INSTANCE : new JsonPrimitive(valueOf));
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.add("blur", jsonObject);
                JsonObject jsonObject3 = new JsonObject();
                jsonObject3.add("on_device", jsonObject2);
                JsonObject jsonObject4 = new JsonObject();
                jsonObject4.add("validations", jsonObject3);
                return (SdkConfiguration) gson.fromJson(jsonObject4, SdkConfiguration.class);
        }
    }

    public ConfigurationCallable(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }
}
