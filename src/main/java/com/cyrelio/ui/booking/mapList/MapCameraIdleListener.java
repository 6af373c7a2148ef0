/*
 * When the map camera stops moving, passes the idle event to the marker cluster manager, then
 * stores the map's visible bounds in the fragment's view model. The cluster manager and the map
 * are both fragment fields that must be set before this runs; if either is missing, the call fails
 * with an error naming that property.
 */
package com.cyrelio.ui.booking.mapList;

import app.util5.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Objects;

public final class MapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapListFragment mapFragment;

    @Override
    public final void onCameraIdle() {
        ClusterManager clusterManager = mapFragment.clusterManager;
        if (clusterManager == null) {
            AppUtils.throwUninitializedProperty("clusterManager");
            throw null;
        } else {
            // The cluster manager is notified first so its markers are re-clustered for the new
            // camera position.
            clusterManager.onCameraIdle();
            MapListViewModel viewModel = mapFragment.getViewModel();
            GoogleMap map = mapFragment.map;
            if (map == null) {
                AppUtils.throwUninitializedProperty("map");
                throw null;
            } else {
                Projection projection = map.getProjection();
                VisibleRegion visibleRegion = projection.getVisibleRegion();
                // These bounds are the smallest box enclosing the visible region, so they cover
                // the whole viewport even when the map is tilted or rotated.
                LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                AppUtils.requireNotNullWithSuffix(latLngBounds, "map.projection.visibleRegion.latLngBounds");
                Objects.requireNonNull(viewModel);
                viewModel.setMapVisibleRegion(latLngBounds);
            }
        }
    }

    public MapCameraIdleListener(MapListFragment mapListFragment) {
        this.mapFragment = mapListFragment;
    }
}
