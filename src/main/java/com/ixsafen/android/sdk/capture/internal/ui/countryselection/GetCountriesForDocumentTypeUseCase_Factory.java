/*
 * Builds GetCountriesForDocumentTypeUseCase instances for injection. On each get() call it pulls a
 * RawResourceReader and a Gson from their providers and passes them to the use case's constructor
 * through newInstance.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class GetCountriesForDocumentTypeUseCase_Factory implements Factory<GetCountriesForDocumentTypeUseCase> {
    private final Provider<Gson> gsonProvider;
    private final Provider<RawResourceReader> resourceReaderProvider;

    /**
     * Providers are taken reader first, then Gson, matching the use case's constructor order
     * rather than the field order above.
     */
    public GetCountriesForDocumentTypeUseCase_Factory(Provider<RawResourceReader> provider, Provider<Gson> provider2) {
        this.resourceReaderProvider = provider;
        this.gsonProvider = provider2;
    }

    public static GetCountriesForDocumentTypeUseCase_Factory create(Provider<RawResourceReader> provider, Provider<Gson> provider2) {
        return new GetCountriesForDocumentTypeUseCase_Factory(provider, provider2);
    }

    public static GetCountriesForDocumentTypeUseCase newInstance(RawResourceReader rawResourceReader, Gson gson) {
        return new GetCountriesForDocumentTypeUseCase(rawResourceReader, gson);
    }

    @Override // com.ixsafen.android.sdk.Factory
    public GetCountriesForDocumentTypeUseCase get() {
        // Every call builds a new use case.
        return newInstance(this.resourceReaderProvider.get(), this.gsonProvider.get());
    }
}
