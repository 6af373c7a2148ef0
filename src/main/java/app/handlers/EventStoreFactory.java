/*
 * Builds a new EventDatabaseHelper on every get call from three injected providers: the Android
 * context, the database name and the schema version. The providers are held as Object and cast on
 * use, so a non-Provider, or one yielding the wrong type, fails with ClassCastException only when
 * get runs.
 */
package app.handlers;

import android.content.Context;

import app.inject.Provider;

public final class EventStoreFactory implements Provider {

    public final Object contextProvider;
    public final Object nameProvider;
    public final Object schemaVersionProvider;

    public EventStoreFactory(Object contextProvider, Object nameProvider, Object schemaVersionProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.schemaVersionProvider = schemaVersionProvider;
    }

    @Override // app.inject.Provider
    public final Object get() {
        Context context = (Context) ((Provider) this.contextProvider).get();
        String str = (String) ((Provider) this.nameProvider).get();
        // A null schema version would throw NullPointerException here when unboxed.
        int schemaVersion = ((Integer) ((Provider) this.schemaVersionProvider).get()).intValue();
        return new EventDatabaseHelper(context, str, schemaVersion);
    }
}
