package app.network.download;

import com.instabug.library.networkv2.RequestResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import qg.DownloadRequest;

/**
 * Turns an opened connection into a RequestResponse, reading the status, headers and body in
 * whatever way an implementation chooses.
 */
public interface ResponseHandler {
    /**
     * Handles the response returned from processing a network request and returns RequestResponse.
     *
     * @param urlConnection Opened HttpURLConnection of the request
     * @param request The request being handled
     * @return RequestResponse object, representing response data
     * @throws IOException if reading the response fails
     */
    RequestResponse handle(HttpURLConnection urlConnection, DownloadRequest request)
            throws IOException;
}
