/*
 * Builds a DownloadRequest for one feature request through the sender and hands it to the sender's
 * network manager, wrapping the caller's callback in a FeatureRequestResponseCallback.
 */
package app.featurerequest;

import java.util.Objects;

import org.json.JSONException;

import com.instabug.featuresrequest.models.b_2;
import network.DownloadRequest;

public final class FeatureRequestSendTask implements Runnable {
    public final FeatureRequestSender sender;
    public final b_2 request;
    public final DownloadRequest.Callback callback;

    public FeatureRequestSendTask(FeatureRequestSender sender2, b_2 aVar, DownloadRequest.Callback callback2) {
        this.sender = sender2;
        this.request = aVar;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        // Throws NullPointerException before any work when no sender was given.
        Objects.requireNonNull(this.sender);
        try {
            DownloadRequest downloadRequest = this.sender.buildRequest(this.request);
            FeatureRequestResponseCallback responseCallback = new FeatureRequestResponseCallback(this.callback);
            this.sender.networkManager.doRequest("FEATURES_REQUEST", 1, downloadRequest, responseCallback);
        } catch (JSONException e) {
            // A JSON error while building is passed to the callback rather than thrown out of run.
            this.callback.onFailed(e);
        }
    }
}
