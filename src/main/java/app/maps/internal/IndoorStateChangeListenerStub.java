/*
 * Receiving side of the indoor listener. Code 1 calls onIndoorStateChanged with no payload. Code 2
 * reads a building binder, turns it into a delegate and calls onIndoorBuildingFocused. Any other
 * code is rejected.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbase.IndoorBuildingDelegate;
import mapsbase.IndoorBuildingDelegateProxy;
import mapsbase.RemoteStub;

public abstract class IndoorStateChangeListenerStub extends RemoteStub implements IndoorStateChangeListener {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            onIndoorStateChanged();
            parcel2.writeNoException();
            return true;
        } else if (i != 2) {
            return false;
        } else {
            IndoorBuildingDelegate indoorBuildingDelegate;
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder reaches onIndoorBuildingFocused as null, so implementations must
            // accept a null building.
            if (readStrongBinder == null) {
                indoorBuildingDelegate = null;
            } else {
                // A binder from this process yields the local object directly; a binder from
                // another process is wrapped in an IndoorBuildingDelegateProxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                if (queryLocalInterface instanceof IndoorBuildingDelegate) {
                    indoorBuildingDelegate = (IndoorBuildingDelegate) queryLocalInterface;
                } else {
                    indoorBuildingDelegate = new IndoorBuildingDelegateProxy(readStrongBinder);
                }
            }
            onIndoorBuildingFocused(indoorBuildingDelegate);
            // If the callback throws, this line is skipped and no success marker is written to the
            // reply.
            parcel2.writeNoException();
            return true;
        }
    }

    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }
}
