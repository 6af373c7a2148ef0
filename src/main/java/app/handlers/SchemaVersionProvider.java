/*
 * Supplies the database schema version through Provider, always the boxed integer 4, with one
 * lazily created shared instance.
 */
package app.handlers;

import app.inject.Provider;

import java.util.List;

public final class SchemaVersionProvider implements Provider {

    public static final class InstanceHolder {
        public static final SchemaVersionProvider INSTANCE = new SchemaVersionProvider();
    }

    @Override // app.inject.Provider
    public final Object get() {
        // Reading this static field triggers EventDatabaseHelper's class initialization before the
        // version is returned.
        List<EventDatabaseHelper.Migration> migrations = EventDatabaseHelper.MIGRATIONS;
        return 4;
    }
}
