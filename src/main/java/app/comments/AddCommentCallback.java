/*
 * Adapts a network download callback to a ResultCallback. Failures are cast to Throwable, logged
 * under the "IBG-FR" tag with a fallback message when the throwable has none, and then forwarded.
 * Successes are cast to JSONObject and forwarded.
 */
package app.comments;

import logging.SdkLogger;

import org.json.JSONObject;

import network.DownloadRequest;

public final class AddCommentCallback implements DownloadRequest.Callback {
    public final ResultCallback callback;

    public AddCommentCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object response) {
        Throwable ex = (Throwable) response;
        String errorMessage = ex.getMessage() != null ? ex.getMessage() : "something went wrong while trying to add new comment";
        SdkLogger.logErrorWithThrowable("IBG-FR", errorMessage, ex);
        callback.onFailure(ex);
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject result = (JSONObject) response;
        // A null response is dropped, so the wrapped callback gets neither call.
        if (result != null) {
            callback.onSuccess(result);
        }
    }
}
