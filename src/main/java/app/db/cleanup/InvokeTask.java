/*
 * Defers a call to d() on the held qa_2 target until the task is run.
 */
package app.db.cleanup;

import com.google.android.gms.internal.mlkit_vision_face.qa_2;

public final class InvokeTask implements Runnable {
    public final qa_2 target;

    @Override // java.lang.Runnable
    public final void run() {
        this.target.d();
    }

    public InvokeTask(qa_2 target) {
        this.target = target;
    }
}
