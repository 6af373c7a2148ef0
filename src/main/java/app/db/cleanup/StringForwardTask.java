/*
 * Holds a qa_2 target and a string, and when run passes that string to the target's a method.
 */
package app.db.cleanup;

import com.google.android.gms.internal.mlkit_vision_face.qa_2;

public final class StringForwardTask implements Runnable {
    public final qa_2 target;
    public final String value;

    @Override // java.lang.Runnable
    public final void run() {
        this.target.a(this.value);
    }

    public StringForwardTask(qa_2 target, String value) {
        this.target = target;
        this.value = value;
    }
}
