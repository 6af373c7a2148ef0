/*
 * Saves an HTTP response body into the file carried by a download request, and returns the
 * response code, headers and that file in a RequestResponse. Cleanup flushes and closes the
 * output, logging each failure, then closes the input inside a try whose finally disconnects, so
 * the connection is released even when a close throws.
 */
package app.network.download;

import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import qg.DownloadRequest;
import instabug.core.Logger;

public final class FileDownloadHandler extends BaseResponseHandler {

    @Override
    public RequestResponse handle(HttpURLConnection urlConnection, DownloadRequest request)
            throws IOException {
        RequestResponse requestResponse = new RequestResponse();
        // Reading the response code sends the request and waits for the status before any body
        // bytes are read.
        requestResponse.setResponseCode(urlConnection.getResponseCode());
        requestResponse.setHeaders(parseHeaders(urlConnection));
        File file = request.file;
        if (file != null) {
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                inputStream = urlConnection.getInputStream();
                outputStream = new FileOutputStream(file);
                int read;
                // read() returns one byte as 0 to 255, or -1 at end of stream, so the copy moves a
                // single byte per call.
                while ((read = inputStream.read()) != -1) {
                    outputStream.write(read);
                }
            } finally {
                // outputStream stays null if opening the input or creating the file threw, and
                // that exception still propagates after cleanup.
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                    } catch (IOException e) {
                        Logger.logError("IBG-Core","Error while closing output stream");
                    }
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        Logger.logError("IBG-Core","Error while closing output stream");
                    }
                }
                try {
                    if (inputStream != null) {
                        // An IOException here propagates after disconnect.
                        inputStream.close();
                    }
                } finally {
                    urlConnection.disconnect();
                }
            }
        } else {
            requestResponse.setResponseBody(null);
        }
        // When the request has no file, the body ends up null.
        requestResponse.setResponseBody(file);
        urlConnection.disconnect();
        return requestResponse;
    }
}
