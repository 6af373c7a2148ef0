/*
 * When any task completes, removes the stored completion object from the tracker's collection b,
 * without looking at the task's outcome.
 */
package app.measurement.registration;

import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements g5.e_2 {
    public final q_2 tracker;
    public final g5.j_2 completion;

    public TaskCompleteListener(q_2 tracker, g5.j_2 completion) {
        this.tracker = tracker;
        this.completion = completion;
    }

    @Override
    public final void onComplete(Task task) {
        this.tracker.b.remove(this.completion);
    }
}
