/*
 * Injection factory that obtains the enterprise configuration from an SdkModule given at
 * construction. get delegates to the static provide method, which asks the module again on each
 * call. Whether repeated calls yield the same object therefore depends on the module.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.android.sdk.Factory;

import java.util.Objects;

public final class SdkModule_ProvideEnterpriseConfigFactory implements Factory<EnterpriseConfig> {
    private final SdkModule module;

    public SdkModule_ProvideEnterpriseConfigFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public EnterpriseConfig get() {
        return provideEnterpriseConfig(this.module);
    }

    public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideEnterpriseConfigFactory(sdkModule);
    }

    public static EnterpriseConfig provideEnterpriseConfig(SdkModule sdkModule) {
        EnterpriseConfig provideEnterpriseConfig = sdkModule.provideEnterpriseConfig();
        // Objects.requireNonNull throws NullPointerException with this message when the module
        // supplies null, so callers never receive a null configuration.
        Objects.requireNonNull(provideEnterpriseConfig, "Cannot return null from a non-@Nullable @Provides method");
        return provideEnterpriseConfig;
    }
}
