/*
 * Client side of the fused-location callback. It writes the interface token and an optional zzad
 * into a parcel and sends it over the remote binder as transaction 1, which FusedCallbackStub
 * dispatches to onStatusResult.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzad;

/**
 * A Proxy implementation of {@link FusedLocationCallback}
 *
 * @see {@link FusedLocationCallback}
 * <br/>
 * {@link FusedCallbackStub}
 */
public final class FusedCallbackProxy extends ServiceProxy implements FusedLocationCallback {

    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";

    public FusedCallbackProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    @Override
    public final void onStatusResult(zzad result) throws RemoteException {
        Parcel data = obtainParcel();
        // A leading 0 marks a null result; a leading 1 means the zzad follows.
        if (result == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            result.writeToParcel(data, 0);
        }
        transactAndReadException(1, data);
    }

}
