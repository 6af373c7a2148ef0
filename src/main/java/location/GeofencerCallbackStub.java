/*
 * Decodes geofencer callback transactions and routes each status code to the matching
 * GeofencerCallback method.
 */
package location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Stub implementation of {@link GeofencerCallback}
 */
public abstract class GeofencerCallbackStub extends BinderStub implements GeofencerCallback {

    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGeofencerCallbacks";

    public GeofencerCallbackStub() {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean handleTransaction(int method, Parcel data) throws RemoteException {
        // Code 1 is an add result, 2 a remove-by-ids result and 3 a remove-by-intent result; any
        // other code returns false and reads nothing.
        if (method != 1) {
            if (method != 2) {
                if (method != 3) {
                    return false;
                }
                // Each branch reads the int status first and then the rest of its payload before
                // calling back, and only the status is passed on.
                int status = data.readInt();
                PendingIntent pi = ParcelHelper.readParcelable(data, PendingIntent.CREATOR);
                onRemoveByIntentResult(status);
            } else {
                int status = data.readInt();
                String[] ids = data.createStringArray();
                onRemoveByIdsResult(status);
            }
        } else {
            int status = data.readInt();
            String[] ids = data.createStringArray();
            onAddGeofencesResult(status);
        }
        return true;
    }

}
