/*
 * Maps query rows into persisted events, or forwards to y1_2.b, depending on the kind passed to
 * the constructor along with three captured objects. For kind 0 the captured objects are the event
 * store, a list that receives the output, and the transport context shared by every event. apply
 * walks the cursor and appends one PersistedEvent per row, then returns null because the list
 * holds the result. Payload bytes come either from the row itself or from a second query on
 * event_payloads.
 */
package app.handlers;

import android.database.Cursor;

import app.encoding.PayloadEncoding;
import app.transport.DefaultEventInternal;
import app.transport.EncodedPayload;
import app.transport.EventInternal;
import app.transport.TransportContext;

import com.ixsafen.android.sdk.e0;
import com.ixsafen.android.sdk.y1_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CursorMapper implements SQLiteEventStore.Operation, Function {

    public final int kind;

    /**
     * first, second and third mean different things per kind and are cast back in apply; for kind
     * 0 they are the store, the output list and the transport context.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    public CursorMapper(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                SQLiteEventStore store = (SQLiteEventStore) this.first;
                List events = (List) this.second;
                TransportContext transportContext = (TransportContext) this.third;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(store);
                // Each row is one event, read by position: 0 id, 1 transport name, 2 event time, 3
                // uptime, 4 encoding name, 5 inline payload, 6 optional code, 7 inline flag.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // A non-zero column 7 means the payload is stored in the row itself
                    boolean inlinePayload = cursor.getInt(7) != 0;
                    DefaultEventInternal.Builder builder = new DefaultEventInternal.Builder();
                    builder.metadata = new HashMap<>();
                    builder.setTransportName(cursor.getString(1));
                    builder.setEventMillis(cursor.getLong(2));
                    builder.setUptimeMillis(cursor.getLong(3));
                    String encodingName = cursor.getString(4);
                    // A null encoding column falls back to the store's default encoding instead of
                    // building a PayloadEncoding from null.
                    PayloadEncoding encoding = encodingName == null ? SQLiteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                    if (inlinePayload) {
                        builder.encodedPayload = new EncodedPayload(encoding, cursor.getBlob(5));
                    } else {
                        // For a payload that is not inline, rows of event_payloads for this event
                        // id are fetched ordered by sequence_num, and tryWithCursor with
                        // READ_BYTES supplies the byte array used as the payload.
                        builder.encodedPayload = new EncodedPayload(encoding,
                                (byte[]) SQLiteEventStore.tryWithCursor(store.getDatabase()
                                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                                new String[]{String.valueOf(id)}, null, null, "sequence_num"),
                                        PayloadOperations.READ_BYTES));
                    }
                    // The code column may be SQL NULL, in which case the builder's code is left
                    // unset rather than read as 0.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    EventInternal event = builder.build();
                    // The row id travels with the event so each loaded event can be matched back
                    // to its stored row.
                    events.add(new PersistedEvent(id, transportContext, event));
                }
                return null;
            default:
                return y1_2.b((y1_2) this.first, (com.ixsafen.android.sdk.r_2.e_2) this.second, (Observable) this.third, (e0.e_2) input);
        }
    }
}
