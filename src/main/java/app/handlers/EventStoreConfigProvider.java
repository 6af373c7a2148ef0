/*
 * Supplies the default event store configuration through Provider, with one shared instance
 * created lazily by the InstanceHolder class. get throws NullPointerException if
 * EventStoreConfigBase.DEFAULT is null rather than returning null.
 */
package app.handlers;

import app.inject.Provider;

import java.util.Objects;

public final class EventStoreConfigProvider implements Provider {

    public static final class InstanceHolder {
        public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
    }

    @Override // app.inject.Provider
    public final Object get() {
        EventStoreConfig defaultConfig = EventStoreConfigBase.DEFAULT;
        Objects.requireNonNull(defaultConfig, "Cannot return null from a non-@Nullable @Provides method");
        return defaultConfig;
    }
}
