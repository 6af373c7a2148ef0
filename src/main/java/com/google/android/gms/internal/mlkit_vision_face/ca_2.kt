package com.google.android.gms.internal.mlkit_vision_face

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Location fixes as map coordinates. */
object ca_2 {
    /** The fix's latitude and longitude. */
    @JvmStatic
    fun D(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}
