/*
 * Lazily created shared bus for ActivityLifeCycleEvent values. getInstance is synchronized, so
 * concurrent first calls still share one instance.
 */
package core.events;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

public final class ActivityLifeCycleEventBus extends EventBus<ActivityLifeCycleEvent> {

    public static ActivityLifeCycleEventBus instance;

    public synchronized static ActivityLifeCycleEventBus getInstance() {
        if (instance == null) {
            instance = new ActivityLifeCycleEventBus();
        }

        return instance;
    }

}
