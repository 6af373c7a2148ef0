/*
 * Binder interface with one no-argument callback for street view panorama camera changes.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnStreetViewPanoramaCameraChangeListener extends IInterface {
    void onStreetViewPanoramaCameraChange() throws RemoteException;
}
