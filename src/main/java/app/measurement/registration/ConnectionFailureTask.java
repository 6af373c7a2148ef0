/*
 * When run, builds a ConnectionResult with status code 4 and no resolution or message, and passes
 * it to b on the connection's g, which must be a d0_2.
 */
package app.measurement.registration;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureTask implements Runnable {
    public final q0_2 connection;

    public ConnectionFailureTask(q0_2 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // g is read when the task runs rather than when it is built, so the connection's current
        // callbacks receive the result.
        p0_2 callbacks = this.connection.g;
        ConnectionResult result = new ConnectionResult(4, null, null);
        ((d0_2) callbacks).b(result);
    }
}
