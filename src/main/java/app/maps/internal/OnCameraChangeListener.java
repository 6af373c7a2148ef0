/*
 * Binder interface with a single camera-change callback that takes no arguments.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraChangeListener extends IInterface {
    void onCameraChange() throws RemoteException;
}
