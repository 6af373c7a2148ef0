/*
 * Lazily created shared bus whose event type is the bus class itself. It also holds a public
 * configuration field that nothing in this class sets.
 */
package core.events;

import android.content.res.Configuration;

public final class ConfigurationEventBus extends EventBus<ConfigurationEventBus> {

    public static ConfigurationEventBus instance;

    public Configuration configuration;

    public static synchronized ConfigurationEventBus getInstance() {
        if (instance == null) {
            instance = new ConfigurationEventBus();
        }
        return instance;
    }
}
