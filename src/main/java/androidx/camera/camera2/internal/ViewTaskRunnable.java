/*
 * Runs one of several view, camera and tracing tasks chosen by a kind code. They attach camera use
 * cases, pass transformation info to a listener, hand a new surface request to a SurfaceView-based
 * preview, and dispatch an event to a handler. They also re-register a trace session's receiver
 * and context observer on an activity, pass a context to a survey plugin, and apply a visibility
 * to a validation bubble. run() casts the two stored operands for the chosen kind.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.SurfaceViewImplementation;
import androidx.camera.view.TransformationInfoUpdater;

import app.valralin.Logger2;

import com.instabug.survey.SurveyPlugin;
import com.ixsafen.android.sdk.capture.utils.Visibility;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;

import events.Event;
import events.EventHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import receivers.BroadcastStateReceiver;
import receivers.ContextObserver;

import tracing.TraceSessionImpl;

public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.first;
                Collection collection = (Collection) this.second;
                try {
                    camera2CameraImpl.tryAttachUseCases(collection);
                    return;
                } finally {
                    // The finally block lowers the camera control's use count even when attaching
                    // throws, so each run lowers the count exactly once.
                    camera2CameraImpl.mCameraControlInternal.decrementUseCount();
                }
            }
            case 1: {
                SurfaceRequest.TransformationInfoListener listener = (SurfaceRequest.TransformationInfoListener) this.first;
                SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo) this.second;
                ((TransformationInfoUpdater) listener).onTransformationInfoUpdate(transformationInfo);
                return;
            }
            case 2: {
                SurfaceViewImplementation surfaceViewImplementation = (SurfaceViewImplementation) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                SurfaceViewImplementation.SurfaceRequestCallback callback = surfaceViewImplementation.mSurfaceRequestCallback;
                // Any earlier request is cancelled first. Then the new request, its resolution and
                // a cleared surface-provided flag are stored, so tryToComplete() works only on the
                // new request.
                callback.cancelPreviousRequest();
                callback.mSurfaceRequest = surfaceRequest;
                Size size = surfaceRequest.mResolution;
                callback.mTargetSize = size;
                callback.mWasSurfaceProvided = false;
                // If the request cannot complete now, the SurfaceView holder is fixed to the
                // requested size, for example 1280x720, and completion waits for the resulting new
                // surface.
                if (!callback.tryToComplete()) {
                    Log.d(Logger.truncateTag("SurfaceViewImpl"), "Wait for new Surface creation.", null);
                    callback.this$0.mSurfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) this.first;
                ((EventHandler) entry.getKey()).handle((Event) this.second);
                return;
            }
            case 4: {
                TraceSessionImpl traceSessionImpl = (TraceSessionImpl) this.first;
                // The second operand must be an Activity even though it is used only as a Context;
                // any other type throws ClassCastException.
                Context context = (Activity) this.second;

                Objects.requireNonNull(traceSessionImpl);

                if (context != null) {
                    Reference reference = traceSessionImpl.receiverReference;
                    // A previous receiver is unregistered only while its weak reference still
                    // resolves. A failure is reported and swallowed, so the new registration still
                    // happens.
                    if (reference != null && reference.get() != null) {
                        try {
                            context.unregisterReceiver((BroadcastStateReceiver) traceSessionImpl.receiverReference.get());
                        } catch (Exception e) {
                            Logger2.report(e, "couldn't unregister Receiver", 0);
                        }
                    }
                    BroadcastStateReceiver receiver = new BroadcastStateReceiver(traceSessionImpl);
                    receiver.register(context);
                    // Only weak references are kept, so the session does not by itself keep the
                    // receiver or the observer alive.
                    WeakReference weakReference = new WeakReference(receiver);
                    traceSessionImpl.receiverReference = weakReference;
                }
                // With a null context, neither the receiver nor the observer is registered.
                if (context != null) {
                    ContextObserver observer = new ContextObserver(traceSessionImpl);

                    observer.register(context);

                    WeakReference weakReference2 = new WeakReference(observer);
                    traceSessionImpl.observerReference = weakReference2;
                }
                return;
            }
            case 5: {
                SurveyPlugin surveyPlugin = (SurveyPlugin) this.first;
                Context context = (Context) this.second;
                SurveyPlugin.handleContext(surveyPlugin, context);
                return;
            }
            default: {
                CaptureValidationBubble.applyVisibility((Visibility) this.first, (CaptureValidationBubble) this.second);
                return;
            }
        }
    }

    public ViewTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
