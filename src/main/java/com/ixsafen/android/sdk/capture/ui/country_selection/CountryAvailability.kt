/*
 * Pairs a country code with its availability flag as an adapter item.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection

import com.ixsafen.android.sdk.capture.utils.CountryCode

internal data class CountryAvailability(
    val countryCode: CountryCode,
    val availability: Boolean
) : BaseAdapterItem()
