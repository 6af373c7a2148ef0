/*
 * Binder interface with two no-argument setters, one for the compass and one for rotate gestures.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled() throws RemoteException;

    void setRotateGesturesEnabled() throws RemoteException;
}
