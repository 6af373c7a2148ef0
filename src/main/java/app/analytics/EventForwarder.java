/*
 * Registers an EventForwardListener on the source at construction; that listener later reports
 * through the service stored here.
 */
package app.analytics;

import app.events.EventHub;
import app.tracking.EventSource;

public final class EventForwarder {

    public EventHub.Listener service;

    public EventForwarder(EventSource bus, EventHub.Listener service) {
        this.service = service;
        bus.addListener(new EventForwardListener(this));
    }
}
