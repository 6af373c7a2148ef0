/*
 * Wraps a single untyped store whose contents depend on which constructor ran: a caller's
 * collection or HeldEntry kept as given, a fresh HashMap or HashSet chosen by kind, or an i_2
 * built on PoolTaskRunner.INSTANCE. Code reading store must know which constructor was used and
 * cast it to match. The no-argument constructor and kind 4 both build store through
 * initConnectionPool.
 */
package app.library;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.util5.AppUtils;
import entries.HeldEntry;
import okhttp3.internal.connection.i_2;
import tasks.PoolTaskRunner;

public final class ConnectionPoolHolder {
    public static volatile ConnectionPoolHolder instance;
    public Object store;

    public ConnectionPoolHolder(int kind) {
        initForKind(kind);
    }

    public ConnectionPoolHolder() {
        initConnectionPool();
    }

    public ConnectionPoolHolder(Collection poolHolders) {
        store = poolHolders;
        poolHolders.isEmpty();
    }

    public ConnectionPoolHolder(HeldEntry entry) {
        store = entry;
    }

    // Kind 1 holds a map, kind 4 a connection pool, any other kind a set.
    private void initForKind(int kind) {
        if (kind != 1) {
            if (kind != 4) {
                store = new HashSet<>();
                return;
            }
            TimeUnit unit = TimeUnit.MINUTES;
            initConnectionPool();
            return;
        }
        store = new HashMap<>();
    }

    private void initConnectionPool() {
        AppUtils.checkParameterIsNotNull(TimeUnit.MINUTES, "timeUnit");
        store = new i_2(PoolTaskRunner.INSTANCE);
    }
}
