/*
 * Holds a task index and two arguments, and run() performs the task the index selects, casting
 * both arguments to the types that task needs. Tasks include releasing a surface along with its
 * texture, passing a wrapped surface to a consumer, detaching a trace session's listeners from an
 * activity, setting a report view's text and requesting enabled features over the network.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.widget.TextView;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.core.util.Consumer;

import com.ixsafen.android.sdk.capture.utils.Visibility;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;

import features.FeaturesFetcher;
import features.FeaturesResponseCallback;
import features.FeaturesService;

import java.lang.ref.Reference;
import java.util.Objects;

import listeners.ActivityListener;
import listeners.ScreenListener;

import org.json.JSONException;

import requests.DownloadRequest;

import tracing.TraceSessionImpl;

/**
 * Runs one of several small tasks on the two captured objects, chosen by {@link #d}.
 */
public final class h_2 implements Runnable {

    public final int d;

    public final Object e;

    public final Object f;

    @Override
    public final void run() {
        switch (this.d) {
            case 0:
                ((r.c_2) e).c((CameraCaptureFailure) f);
                return;
            case 1:
                final Surface surface = (Surface) e;
                SurfaceTexture surfaceTexture = (SurfaceTexture) f;
                surface.release();
                surfaceTexture.release();
                return;
            case 2:

                final Surface surface1 = (Surface) f;
                ((Consumer) e).accept(new androidx.camera.core.g_2(3, surface1));
                return;
            case 3:
                TraceSessionImpl traceSessionImpl = (TraceSessionImpl) e;
                Activity activity = (Activity) f;
                Objects.requireNonNull(traceSessionImpl);
                // A null activity skips both unregister steps. Each listener reference is cleared
                // only after its listener was found and unregistered, so a reference whose
                // listener is already gone stays set.
                if (activity != null) {
                    Reference reference = traceSessionImpl.screenListenerRef;
                    if (reference != null) {
                        ScreenListener screenListener = (ScreenListener) reference.get();
                        if (screenListener != null) {
                            screenListener.unregister(activity);
                            traceSessionImpl.screenListenerRef = null;
                        }
                    }
                }
                if (activity != null) {
                    Reference reference2 = traceSessionImpl.activityListenerRef;
                    if (reference2 != null) {
                        ActivityListener activityListener = (ActivityListener) reference2.get();
                        if (activityListener != null) {
                            activityListener.unregister(activity);
                            traceSessionImpl.activityListenerRef = null;
                        }
                    }
                }
                return;
            case 4:
                com.instabug.bug.view.reporting.e_2 reportingView = (com.instabug.bug.view.reporting.e_2) e;
                String str = (String) f;
                TextView textView = reportingView.f;
                // If the view has no text view, the text is dropped.
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            case 5:

                FeaturesFetcher featuresFetcher = (FeaturesFetcher) e;
                final DownloadRequest.Callback callback = (DownloadRequest.Callback) f;
                final FeaturesService featuresService = featuresFetcher.service;
                Objects.requireNonNull(featuresService);
                // requireNonNull on the service runs first, so a missing service throws even when
                // there is no callback; a null callback then skips the request, because there is
                // nowhere to send the result.
                if (callback == null) {
                    return;
                }
                try {
                    tf.b_2.g("IBG-Core", "Getting enabled features for this application");
                    DownloadRequest request = featuresService.buildRequest();
                    // The request is sent with "CORE" and 1, and its response goes to a
                    // FeaturesResponseCallback that holds both the service and the caller's
                    // callback.
                    featuresService.networkManager.doRequest("CORE", 1, request, new FeaturesResponseCallback(featuresService, callback));
                    return;
                } catch (JSONException e2) {
                    callback.onError(e2);
                    return;
                }
            // Any index outside 0–5 passes both arguments, visibility first, to
            // CaptureValidationBubble.a.
            default:
                CaptureValidationBubble.a((Visibility) e, (CaptureValidationBubble) f);
                return;
        }
    }

    public h_2(Object obj, Object obj2, int i) {
        this.d = i;
        this.e = obj;
        this.f = obj2;
    }
}
