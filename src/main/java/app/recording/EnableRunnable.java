/*
 * Restarts the task when the SDK state is ENABLED by resetting it, dropping its pending packet and
 * starting it; in any other state it passes a stop of the task to d_2.p.
 */
package app.recording;

import com.instabug.library.InstabugState;
import com.instabug.library.l_2;
import com.instabug.library.util.threading.d_2;

public final class EnableRunnable implements Runnable {
    public final BaseTask task;

    public EnableRunnable(BaseTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (l_2.a().a == InstabugState.ENABLED) {
            task.reset();
            task.pendingPacket = null;
            task.start();
            // Returning here keeps the stop branch from running after a restart.
            return;
        }
        d_2.p(new Runnable() {
            @Override
            public final void run() {
                int state = BaseTask.state;
                task.stop();
            }
        });
    }
}
