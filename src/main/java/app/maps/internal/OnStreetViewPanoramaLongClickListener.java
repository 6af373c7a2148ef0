/*
 * Binder interface with one no-argument panorama long-click callback.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnStreetViewPanoramaLongClickListener extends IInterface {
    void onStreetViewPanoramaLongClick() throws RemoteException;
}
