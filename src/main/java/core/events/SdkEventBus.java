/*
 * Lazily created shared bus for SdkEvent values, built on the first getInstance call.
 */
package core.events;

public final class SdkEventBus extends EventBus<SdkEvent> {

    public static SdkEventBus instance;

    public synchronized static SdkEventBus getInstance() {
        if (instance == null) {
            instance = new SdkEventBus();
        }
        return instance;
    }
}
