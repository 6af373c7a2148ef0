/*
 * When a(Status) is called, removes the stored pending result from the tracker's collection a,
 * whatever status it is given.
 */
package app.measurement.registration;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCallback implements y3.b_2.a_2 {
    public final q_2 tracker;
    public final BasePendingResult result;

    public PendingResultCallback(q_2 tracker, BasePendingResult result) {
        this.tracker = tracker;
        this.result = result;
    }

    @Override
    public final void a(Status status) {
        this.tracker.a.remove(this.result);
    }
}
