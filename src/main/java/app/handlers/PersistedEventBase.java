/*
 * Abstract read-only view of a stored event: its row id, the transport context it belongs to and
 * the event itself.
 */
package app.handlers;

import app.transport.EventInternal;
import app.transport.TransportContext;

public abstract class PersistedEventBase {
    public abstract EventInternal getEvent();

    public abstract long getId();

    public abstract TransportContext getTransportContext();
}
