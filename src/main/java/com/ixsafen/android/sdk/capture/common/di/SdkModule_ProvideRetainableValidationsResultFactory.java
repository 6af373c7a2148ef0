/*
 * Injection factory for the RetainableValidationsResult supplied by the held SdkModule. get routes
 * through the static helper, which code without a factory object can also call to get the same
 * null-checked result. The module method runs on each call, so any sharing of one result comes
 * from the module itself.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import com.ixsafen.android.sdk.Factory;

import java.util.Objects;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements Factory<RetainableValidationsResult> {
    private final SdkModule module;

    public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public RetainableValidationsResult get() {
        return provideRetainableValidationsResult(this.module);
    }

    public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideRetainableValidationsResultFactory(sdkModule);
    }

    public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule sdkModule) {
        RetainableValidationsResult provideRetainableValidationsResult = sdkModule.provideRetainableValidationsResult();
        // A null from the module becomes a NullPointerException here instead of reaching the code
        // that consumes validation results.
        Objects.requireNonNull(provideRetainableValidationsResult, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetainableValidationsResult;
    }
}
