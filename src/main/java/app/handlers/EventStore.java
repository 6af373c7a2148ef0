/*
 * Defines what an event store must offer: persisting events under a transport context, reading
 * them back per context, recording send outcomes in batches and tracking when each context may
 * next be called. It extends Closeable, so whoever owns a store must close it when done.
 */
package app.handlers;

import app.transport.EventInternal;
import app.transport.TransportContext;

import java.io.Closeable;

public interface EventStore extends Closeable {
    int getEventCount();

    long getNextCallTime(TransportContext transportContext);

    boolean hasPendingEvents(TransportContext transportContext);

    Iterable<PersistedEventBase> loadEvents(TransportContext transportContext);

    Iterable<TransportContext> loadTransportContexts();

    PersistedEventBase persist(TransportContext transportContext, EventInternal event);

    void recordFailed(Iterable<PersistedEventBase> events);

    void recordNextCallTime(TransportContext transportContext, long nextCallTime);

    void recordSucceeded(Iterable<PersistedEventBase> events);
}
