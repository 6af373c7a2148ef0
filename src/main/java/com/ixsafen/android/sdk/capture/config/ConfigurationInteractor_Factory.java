/*
 * Creates ConfigurationInteractor objects on request. get reads an IxsafenConfig from the injected
 * provider on every call and passes it to newInstance, which constructs a new interactor each
 * time.
 */
package com.ixsafen.android.sdk.capture.config;

import com.ixsafen.android.sdk.i2_2;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.javax.inject.Provider;

public final class ConfigurationInteractor_Factory implements i2_2<ConfigurationInteractor> {
    private final Provider<IxsafenConfig> ixsafenConfigProvider;

    public ConfigurationInteractor_Factory(Provider<IxsafenConfig> provider) {
        this.ixsafenConfigProvider = provider;
    }

    @Override
    public ConfigurationInteractor get() {
        return newInstance(this.ixsafenConfigProvider.get());
    }

    public static ConfigurationInteractor_Factory create(Provider<IxsafenConfig> provider) {
        return new ConfigurationInteractor_Factory(provider);
    }

    /**
     * Lets a caller that already holds a config build an interactor directly, without going
     * through a provider.
     */
    public static ConfigurationInteractor newInstance(IxsafenConfig ixsafenConfig) {
        return new ConfigurationInteractor(ixsafenConfig);
    }
}
