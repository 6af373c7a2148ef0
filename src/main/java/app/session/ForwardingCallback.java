/*
 * Wraps another download callback and forwards each outcome to it, casting every result to
 * RequestResponse and every error to Throwable first, so a value of any other type throws
 * ClassCastException instead of reaching the wrapped callback.
 */
package app.session;

import com.instabug.library.networkv2.RequestResponse;

import app.network.DownloadRequest;

public final class ForwardingCallback implements DownloadRequest.Callback {

    public final DownloadRequest.Callback delegate;

    public ForwardingCallback(DownloadRequest.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object result) {
        RequestResponse requestResponse = (RequestResponse) result;
        delegate.onSuccess(requestResponse);
    }

    @Override
    public void onError(Object error) {
        Throwable throwable = (Throwable) error;
        delegate.onError(throwable);
    }
}
