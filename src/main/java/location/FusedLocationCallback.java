package location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzad;

/**
 * Callback interface for fused location.
 *
 * @see {@link FusedCallbackProxy}
 * <br/>
 * {@link FusedCallbackStub}
 */
public interface FusedLocationCallback extends IInterface {
    /**
     * Receive callback status results
     *
     * @param result Result data.
     * @throws RemoteException May happen on Android's IPC.
     */
    void onStatusResult(zzad result) throws RemoteException;
}
