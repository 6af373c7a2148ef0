/*
 * Binder interface with one no-argument panorama-change callback.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnStreetViewPanoramaChangeListener extends IInterface {
    void onStreetViewPanoramaChange() throws RemoteException;
}
