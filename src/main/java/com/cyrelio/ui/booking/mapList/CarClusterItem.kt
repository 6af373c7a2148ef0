package com.cyrelio.ui.booking.mapList

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.cyrelio.sharedmodels.dashboard.Car

/**
 * One car on the map list's clustered map, placed at its location. It has no title, snippet or
 * z-index of its own.
 */
class CarClusterItem(val car: Car) : ClusterItem {
    override fun getPosition(): LatLng = car.toLatLng()

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
