/*
 * Thin wrapper over a ServiceAccess that forwards checkConnected and returns its service cast to
 * GeofencerService. If the service is of another type, getService throws ClassCastException.
 */
package location;

import android.os.DeadObjectException;
import android.os.IInterface;

public final class ServiceHolder
{
    public final ServiceAccess connection;

    public ServiceHolder(ServiceAccess connection) {
        this.connection = connection;
    }

    public final void checkConnected() {
        this.connection.checkConnected();
    }

    public final IInterface getService() throws DeadObjectException {
        return (GeofencerService) this.connection.getService();
    }
}
