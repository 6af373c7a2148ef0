/*
 * Forwards each event from an EventSource to the forwarder's service as a report with code 3.
 * Before sending, it packs the name, the timestamp and the params into a Bundle.
 */
package app.analytics;

import android.os.Bundle;

import app.reporting.EventReporter;
import app.tracking.EventSource;

public final class EventForwardListener implements EventSource.Listener {
    public final EventForwarder forwarder;

    @Override
    public final void onEvent(String source, String name, Bundle params, long timestampInMillis) {
        // Events with no source, events from the "crash" source, and events whose name is in
        // ChangePinCodeDirections.excludedEvents are not reported.
        if (source == null || source.equals("crash") || ChangePinCodeDirections.excludedEvents.contains(name)) {
            return;
        }
        // The forwarder's service must be an EventReporter, or the cast when reporting throws
        // ClassCastException.
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", name);
        bundle2.putLong("timestampInMillis", timestampInMillis);
        bundle2.putBundle("params", params);
        ((EventReporter) this.forwarder.service).report(3, bundle2);
    }

    public EventForwardListener(EventForwarder eventForwarder) {
        this.forwarder = eventForwarder;
    }

}
