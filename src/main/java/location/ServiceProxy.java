/*
 * Base for binder proxies: obtainParcel starts a request parcel with the interface token, and
 * transactAndReadException sends it and rethrows any exception the remote wrote into the reply.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    /**
     * Remote binder handle to transact on.
     */
    public final IBinder remote;
    public final String descriptor;

    /**
     * @param binder The remote IBinder.
     * @param descriptor Interface descriptor of remote Binder to transact on.
     */
    public ServiceProxy(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Flag 0 makes the transaction wait for the reply. Both parcels are recycled afterwards, even
     * on failure, so callers must not touch data again, and anything in the reply beyond the
     * exception is discarded.
     */
    public final void transactAndReadException(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(method, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
