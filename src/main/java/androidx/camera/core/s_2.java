/*
 * Async transform that ignores its input and starts CameraX internal initialization once per
 * instance. It returns a future backed by an o_2 resolver of kind 0.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.util3.AppUtils;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncTransform;

public final class s_2 implements AsyncTransform {
    public final CameraX a;
    public final Context b;

    public s_2(CameraX cameraX, Context context) {
        this.a = cameraX;
        this.b = context;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        CameraX cameraX = this.a;
        Context context = this.b;
        synchronized (cameraX.b) {
            // Checking and advancing the state under cameraX.b makes check-then-set atomic: a
            // second call on the same instance sees a state other than UNINITIALIZED and fails the
            // check.
            AppUtils.checkStateWithText(cameraX.k == CameraX.InternalInitState.UNINITIALIZED, "CameraX.initInternal() should only be called once per instance");
            cameraX.k = CameraX.InternalInitState.INITIALIZING;
            return CallbackToFutureAdapter.getFuture(new o_2(cameraX, context, 0));
        }
    }
}
