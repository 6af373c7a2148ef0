/*
 * When an event arrives, logs the first stored message under the IBG-Core tag: as an error for
 * false, or as debug output for true.
 */
package app.usersteps;

import events.EventConsumer;
import logging.CoreLogger;

public final class LogResultConsumer implements EventConsumer {
    public final String[] messages;

    public LogResultConsumer(String[] strArr) {
        this.messages = strArr;
    }

    @Override // events.EventConsumer
    public final void accept(Object obj) throws Exception {
        // The event must be a non-null Boolean, or the cast or unboxing throws.
        if (!((Boolean) obj).booleanValue()) {
            CoreLogger.logError("IBG-Core", this.messages[0]);
        } else {
            CoreLogger.logDebug("IBG-Core", this.messages[0]);
        }
    }
}
