/*
 * Binder interface with one no-argument panorama click callback.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnStreetViewPanoramaClickListener extends IInterface {
    void onStreetViewPanoramaClick() throws RemoteException;
}
