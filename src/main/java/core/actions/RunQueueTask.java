/*
 * Runnable that runs each pending action of a queue in order, on whichever thread executes it.
 * Every action goes through runAction, so one failure does not stop the others.
 */
package core.actions;

import java.util.ArrayList;

public final class RunQueueTask implements Runnable {

    public final ActionQueue queue;

    public RunQueueTask(ActionQueue actionQueue) {
        this.queue = actionQueue;
    }

    @Override
    public final void run() {
        for (Action action : (ArrayList<Action>) queue.pending) {
            queue.runAction(action);
        }
    }

}
