/*
 * Reports only events whose name is in the owning EventFilter's allowedEvents. Each such event
 * goes to the filter's service with code 2, in a Bundle holding a single "events" entry.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.gms.measurement.internal.v4_2;

import java.util.HashSet;

import app.reporting.EventReporter;
import app.tracking.EventSource;

public final class FilteredEventListener implements EventSource.Listener {
    public final EventFilter filter;

    @Override
    public final void onEvent(String source, String name, Bundle params, long timestampInMillis) {
        if (!this.filter.allowedEvents.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        String eventName = name;
        HashSet hashSet = ChangePinCodeDirections.excludedEvents;
        // A non-null result from v4_2.b replaces the reported name; on null the original name is
        // kept.
        String mapped = v4_2.b(name, m8_2.j, m8_2.h);
        if (mapped != null) {
            eventName = mapped;
        }
        bundle2.putString("events", eventName);
        ((EventReporter) this.filter.service).report(2, bundle2);
    }

    public FilteredEventListener(EventFilter eventFilter) {
        this.filter = eventFilter;
    }

}
