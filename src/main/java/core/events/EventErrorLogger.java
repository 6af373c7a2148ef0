/*
 * Logs each Throwable it accepts under the IBG-Core tag. EventBus.subscribe passes one alongside
 * every consumer.
 */
package core.events;

import instabug.core.InstabugCore;
import nj.g_2;

public final class EventErrorLogger implements g_2<Throwable> {

    @Override
    public final void accept(Throwable error) throws Exception {
        InstabugCore.logErrorWithThrowable("IBG-Core", "Error while receiving event: " + error.getMessage(), error);
    }

}
