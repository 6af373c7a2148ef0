/*
 * Receiving side of the fused-location callback: transaction 1 is decoded into a zzad and passed
 * to onStatusResult, and any other code returns false without reading the parcel.
 */
package location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzad;

public abstract class FusedCallbackStub extends BinderStub implements FusedLocationCallback {

    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";

    public FusedCallbackStub() {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean handleTransaction(int method, Parcel data) throws RemoteException {
        if (method == 1) {
            onStatusResult(ParcelHelper.readParcelable(data, zzad.CREATOR));
            return true;
        }
        return false;
    }

}
