/*
 * Binder callback interface with two no-argument notifications, one for cancellation and one for
 * completion.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {
    void onCancel() throws RemoteException;

    void onFinish() throws RemoteException;
}
