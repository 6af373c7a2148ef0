package com.google.android.gms.internal.mlkit_vision_face

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Location fixes as map coordinates. */
object Locations {
    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}
