/*
 * Runs Action jobs in two phases. flush first runs the actions list on the calling thread, in list
 * order. It then hands a RunQueueTask to the executor, which runs everything added through
 * enqueue. Every job goes through runAction, so a job that fails is logged and the rest still run.
 */
package core.actions;

import instabug.core.InstabugCore;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ActionQueue {

    /**
     * flush runs these synchronously, before any pending work is scheduled.
     */
    public final ArrayList actions;

    /**
     * enqueue fills this list; RunQueueTask reads it later on the executor's thread.
     */
    public final ArrayList pending;

    public final Executor executor;

    public ActionQueue(Executor executor) {
        this.executor = executor;
        actions = new ArrayList();
        pending = new ArrayList();
    }

    public static ActionQueue create() {
        return new ActionQueue(com.instabug.library.util.threading.d_2.f().b);
    }

    /**
     * Returns the queue itself, so calls can be chained, for example
     * create().enqueue(a).enqueue(b).flush().
     */
    public final ActionQueue enqueue(Action job) {
        pending.add(job);
        return this;
    }

    public final void flush() {
        for (Action action : (ArrayList<Action>) actions) {
            runAction(action);
        }

        // pending actions run on the executor
        executor.execute(new com.instabug.library.util.threading.f_2(new RunQueueTask(this)));
    }

    /**
     * Catches Exception but not Error. The failure is logged under the IBG-Core tag with its
     * message and stack trace, and the caller carries on.
     */
    public final void runAction(Action action) {
        try {
            action.run();
        } catch (Exception error) {
            InstabugCore.logErrorWithThrowable("IBG-Core", "Error while running action: " + error.getMessage(), error);
        }
    }


}
