/*
 * Bridges an initialization future's outcome to a completer: success completes it with null and
 * ignores the value, while failure logs a warning and propagates the exception.
 */
package androidx.camera.core;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.ResultCallback;

public final class t_2 implements ResultCallback {
    public final CallbackToFutureAdapter.Completer a;
    public final CameraX b;

    public t_2(CallbackToFutureAdapter.Completer completer, CameraX cameraX) {
        this.a = completer;
        this.b = cameraX;
    }

    @Override
    public final void onFailure(Throwable th) {
        Log.w(z_2.a("CameraX"), "CameraX initialize() failed", th);
        // CameraX.g runs only if the failed instance is still the one stored in CameraX.n; the
        // exception is set after the lock is released.
        synchronized (CameraX.m) {
            if (CameraX.n == this.b) {
                CameraX.g();
            }
        }
        this.a.setException(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.a.set(null);
    }
}
