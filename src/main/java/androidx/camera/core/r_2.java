/*
 * Runnable that queues CameraX initialization work onto a given executor. It carries a previously
 * recorded start time and the future's completer into a new q_2 task.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class r_2 implements Runnable {
    public final CameraX d;
    public final Executor e;
    public final long f;
    public final CallbackToFutureAdapter.Completer g;

    public r_2(CameraX cameraX, Executor executor, long startTime, CallbackToFutureAdapter.Completer completer) {
        this.d = cameraX;
        this.e = executor;
        this.f = startTime;
        this.g = completer;
    }

    @Override
    public final void run() {
        CameraX cameraX = this.d;
        Executor executor = this.e;
        long startTime = this.f;
        CallbackToFutureAdapter.Completer completer = this.g;
        // The context is read from the CameraX instance when run executes, not at construction,
        // unlike o_2, which receives it directly.
        Context context = cameraX.j;
        executor.execute(new q_2(cameraX, context, executor, completer, startTime));
    }
}
