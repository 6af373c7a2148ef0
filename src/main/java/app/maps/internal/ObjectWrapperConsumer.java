/*
 * Binder interface with a single method that receives an IObjectWrapper across the process
 * boundary.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapperConsumer extends IInterface {
    void accept(IObjectWrapper objectWrapper) throws RemoteException;
}
