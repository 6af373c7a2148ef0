/*
 * Immutable value object pairing an event with its storage row id and transport context, as built
 * for each row loaded by CursorMapper. The constructor rejects a null context or event, so those
 * getters never return null. equals accepts any PersistedEventBase and compares through its
 * getters, and hashCode mixes the same three values.
 */
package app.handlers;

import app.transport.EventInternal;
import app.transport.TransportContext;

import java.util.Objects;

public final class PersistedEvent extends PersistedEventBase {

    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal eventInternal) {
        this.id = id;
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(eventInternal, "Null event");
        this.event = eventInternal;
    }

    @Override // app.handlers.PersistedEventBase
    public final EventInternal getEvent() {
        return this.event;
    }

    @Override // app.handlers.PersistedEventBase
    public final long getId() {
        return this.id;
    }

    @Override // app.handlers.PersistedEventBase
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEventBase)) {
            return false;
        }
        PersistedEventBase persistedEvent = (PersistedEventBase) obj;
        return this.id == persistedEvent.getId() && this.transportContext.equals(persistedEvent.getTransportContext()) && this.event.equals(persistedEvent.getEvent());
    }

    public final int hashCode() {
        long id = this.id;
        // Uses the same 1000003 scheme as EventStoreConfig. The long id is folded to int by XORing
        // its halves (id 5 gives 5), XORed with 1000003 and multiplied. Then the context hash is
        // mixed in the same way, and the event hash is XORed last.
        return this.event.hashCode() ^ ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003);
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("PersistedEvent{id=");
        sb.append(this.id);
        sb.append(", transportContext=");
        sb.append(this.transportContext);
        sb.append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }
}
