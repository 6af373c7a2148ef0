/*
 * Builds PhotoMetadataHelper instances for injection. The factory holds providers for an
 * IdentityInteractor and an IxsafenRemoteConfig, and each get() call asks both providers for a
 * value and passes them to the PhotoMetadataHelper constructor through newInstance.
 */
package com.ixsafen.android.sdk.capture.internal.metadata;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class PhotoMetadataHelper_Factory implements Factory<PhotoMetadataHelper> {
    private final Provider<IdentityInteractor> identityInteractorProvider;
    private final Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider;

    public PhotoMetadataHelper_Factory(Provider<IdentityInteractor> provider, Provider<IxsafenRemoteConfig> provider2) {
        this.identityInteractorProvider = provider;
        this.ixsafenRemoteConfigProvider = provider2;
    }

    public static PhotoMetadataHelper_Factory create(Provider<IdentityInteractor> provider, Provider<IxsafenRemoteConfig> provider2) {
        return new PhotoMetadataHelper_Factory(provider, provider2);
    }

    /**
     * Static, so a caller that already holds both dependencies can build a helper without creating
     * a factory or providers.
     */
    public static PhotoMetadataHelper newInstance(IdentityInteractor identityInteractor, IxsafenRemoteConfig ixsafenRemoteConfig) {
        return new PhotoMetadataHelper(identityInteractor, ixsafenRemoteConfig);
    }

    @Override
    public PhotoMetadataHelper get() {
        // Both providers are queried on every call, and newInstance always constructs a fresh
        // helper, so no two get() calls share an instance.
        return newInstance(this.identityInteractorProvider.get(), this.ixsafenRemoteConfigProvider.get());
    }
}
