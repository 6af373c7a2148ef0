package com.google.android.gms.internal.mlkit_vision_face

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Short names of the location helpers beside it. */
object ca_2 {
    /** The fix's latitude and longitude. */
    @JvmStatic
    fun D(location: Location): LatLng = Locations.toLatLng(location)
}
