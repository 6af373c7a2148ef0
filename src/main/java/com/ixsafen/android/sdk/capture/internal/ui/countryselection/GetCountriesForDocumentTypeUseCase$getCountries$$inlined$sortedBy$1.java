/*
 * Orders CountryCode entries by display name, ascending as ComparisonUtils.compareValues decides.
 * getCountries uses it to sort the countries it returns.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import com.ixsafen.android.sdk.capture.utils.CountryCode;

import java.util.Comparator;

import comparison.ComparisonUtils;

public final class GetCountriesForDocumentTypeUseCase$getCountries$$inlined$sortedBy$1<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonUtils.compareValues(((CountryCode) t).getDisplayName$ixsafen_capture_sdk_core_release(), ((CountryCode) t2).getDisplayName$ixsafen_capture_sdk_core_release());
    }
}
