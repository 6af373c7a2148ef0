package com.cyrelio.ui.booking.mapList;

import android.os.RemoteException;

import app.map.ClusterManager;
import app.maps.internal.ProjectionDelegate;
import app.util5.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.Objects;

/**
 * Runs each time the camera stops. The cluster manager is told first, then the visible bounds go
 * to the view model.
 */
public final class MapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapListFragment mapFragment;

    @Override
    public final void onCameraIdle() {
        ClusterManager clusterManager = mapFragment.clusterManager;
        // clusterManager and map must both be set before the camera can go idle. If either is
        // missing, this throws instead of returning.
        if (clusterManager == null) {
            AppUtils.throwUninitializedProperty("clusterManager");
            throw null;
        } else {
            clusterManager.onCameraIdle();
            MapListViewModel viewModel = mapFragment.getViewModel();
            GoogleMap map = mapFragment.map;
            if (map == null) {
                AppUtils.throwUninitializedProperty("map");
                throw null;
            } else {
                ProjectionDelegate projection;
                // The map calls declare RemoteException, which this callback cannot throw, so it
                // is rethrown unchecked.
                try {
                    projection = map.delegate.getProjection();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                VisibleRegion visibleRegion;
                try {
                    visibleRegion = projection.getVisibleRegion();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                AppUtils.requireNotNullWithSuffix(latLngBounds, "map.projection.visibleRegion.latLngBounds");
                Objects.requireNonNull(viewModel);
                // properties[4] is the metadata of the delegated property being written.
                viewModel.mapVisibleRegion.setValue(viewModel, MapListViewModel.properties[4], latLngBounds);
            }
        }
    }

    public MapCameraIdleListener(MapListFragment mapListFragment) {
        this.mapFragment = mapListFragment;
    }
}
