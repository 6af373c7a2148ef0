package network;

import com.instabug.library.networkv2.RequestResponse;

import java.util.List;

import request.DownloadRequest;
import session.LaunchSession;

/**
 * Sends the given sessions and reports the response or the error to the callback.
 */

public interface NetworkRequestSender {
    /**
     * The callback gets a RequestResponse on success or a Throwable on failure.
     */
    void send(List<LaunchSession> session, DownloadRequest.Callback<RequestResponse, Throwable> callback);
}
