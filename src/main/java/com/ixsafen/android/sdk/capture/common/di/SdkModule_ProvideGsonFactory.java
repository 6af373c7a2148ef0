/*
 * Injection factory exposing the Gson produced by the held SdkModule. get defers to the static
 * provideGson, which calls the module on each request and throws NullPointerException if it
 * returns null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.Factory;

import java.util.Objects;

public final class SdkModule_ProvideGsonFactory implements Factory<Gson> {
    private final SdkModule module;

    public SdkModule_ProvideGsonFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public Gson get() {
        return provideGson(this.module);
    }

    public static SdkModule_ProvideGsonFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideGsonFactory(sdkModule);
    }

    public static Gson provideGson(SdkModule sdkModule) {
        Gson provideGson = sdkModule.provideGson();
        Objects.requireNonNull(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return provideGson;
    }
}
