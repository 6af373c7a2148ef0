/*
 * Injection factory exposing the SchedulersProvider created by the held SdkModule. get defers to
 * the static helper, which calls the module on each request.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.Factory;

import java.util.Objects;

public final class SdkModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
    private final SdkModule module;

    public SdkModule_ProvideSchedulersProviderFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public SchedulersProvider get() {
        return provideSchedulersProvider(this.module);
    }

    public static SdkModule_ProvideSchedulersProviderFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideSchedulersProviderFactory(sdkModule);
    }

    public static SchedulersProvider provideSchedulersProvider(SdkModule sdkModule) {
        SchedulersProvider provideSchedulersProvider = sdkModule.provideSchedulersProvider();
        // Objects.requireNonNull throws NullPointerException with this message if the module
        // returns null, so consumers that pick threads from the result never receive a missing
        // provider.
        Objects.requireNonNull(provideSchedulersProvider, "Cannot return null from a non-@Nullable @Provides method");
        return provideSchedulersProvider;
    }
}
