/*
 * Runs one of four small tasks picked by a kind code. They report a session error to a listener,
 * deliver an image reader to its image-available listener, enqueue a runnable on a dispatch queue,
 * and install a value provider into a single-use provider. Operands are cast for the chosen kind
 * when run() executes.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.impl.SessionConfig;
import androidx.lifecycle.DispatchQueue;

import app.util5.AppUtils;

import camera.CallbackAdapter;
import camera.ImageReaderProxy;

import components.EmptyProvider;
import components.SingleUseProvider;

import inject.ValueProvider;

import java.util.Objects;

public final class SessionTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SessionConfig.ErrorListener errorListener = (SessionConfig.ErrorListener) this.first;
                SessionConfig.SessionError error = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
                errorListener.onError();
                return;
            }
            case 1: {
                AndroidImageReaderProxy imageReaderProxy = (AndroidImageReaderProxy) this.first;
                ImageReaderProxy.OnImageAvailableListener listener = (ImageReaderProxy.OnImageAvailableListener) this.second;
                // A null reader fails here with NullPointerException before the listener is
                // called.
                Objects.requireNonNull(imageReaderProxy);
                listener.onImageAvailable(imageReaderProxy);
                return;
            }
            case 2: {
                DispatchQueue dispatchQueue = (DispatchQueue) this.first;
                Runnable runnable = (Runnable) this.second;
                AppUtils.checkParameterIsNotNull(dispatchQueue, "this$0");
                AppUtils.checkParameterIsNotNull(runnable, "$runnable");
                dispatchQueue.enqueue(runnable);
                return;
            }
            default: {
                SingleUseProvider provider = (SingleUseProvider) this.first;
                ValueProvider callback = (ValueProvider) this.second;
                // The provider accepts one delegate. Once its delegate differs from the
                // EmptyProvider placeholder, any further call throws IllegalStateException.
                if (provider.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                CallbackAdapter adaptedObserver;
                // Under the provider's lock, the pending handler is taken out and cleared and the
                // new delegate is installed, as one step for any other code locking the same
                // provider.
                synchronized (provider) {
                    adaptedObserver = provider.handler;
                    provider.handler = null;
                    provider.delegate = callback;
                }
                // If no handler was pending, this throws NullPointerException after the delegate
                // has already been set.
                Objects.requireNonNull(adaptedObserver);
                return;
            }
        }
    }

    public SessionTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
