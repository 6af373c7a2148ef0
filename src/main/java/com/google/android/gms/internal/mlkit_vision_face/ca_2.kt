package com.google.android.gms.internal.mlkit_vision_face

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Location fixes as map coordinates, and prices as euro texts. */
object ca_2 {
    /** An amount of euros in the device's format, with this many decimals (two when null). */
    @JvmStatic
    fun n(euros: Double, decimals: Int?): String = NumberFormat.getCurrencyInstance(Locale.getDefault()).run {
        currency = Currency.getInstance("EUR")
        minimumFractionDigits = decimals ?: 2
        maximumFractionDigits = decimals ?: 2
        format(euros)
    }

    /** The fix's latitude and longitude. */
    @JvmStatic
    fun D(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}
