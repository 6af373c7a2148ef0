/*
 * Holds one NetworkManager, created together with the holder. Calls through getInstance share a
 * single holder, and therefore a single manager.
 */
package anr;

import com.instabug.library.networkv2.NetworkManager;

public final class NetworkHolder {
    public static NetworkHolder instance;
    public NetworkManager networkManager = new NetworkManager();

    // Lazily created shared instance.
    public static synchronized NetworkHolder getInstance() {
        if (instance == null) {
            instance = new NetworkHolder();
        }

        return instance;
    }
}
