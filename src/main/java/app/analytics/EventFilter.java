/*
 * Holds the allowed event names and the service that a FilteredEventListener reads; that listener
 * is registered on the source at construction.
 */
package app.analytics;

import java.util.HashSet;

import app.events.EventHub;
import app.tracking.EventSource;

public final class EventFilter {

    public EventHub.Listener service;

    public HashSet allowedEvents;

    public EventFilter(EventSource bus, EventHub.Listener service) {
        this.service = service;
        bus.addListener(new FilteredEventListener(this));
        // Starts empty, so every event is dropped until names are added.
        this.allowedEvents = new HashSet();
    }
}
