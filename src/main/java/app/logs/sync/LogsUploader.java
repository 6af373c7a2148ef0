/*
 * Uploads log files one by one, sending each as its own POST with a file attachment through the
 * inherited network manager. The token is sent as a request parameter, and the email and secret go
 * in a Basic Authorization header. Each request's outcome is passed to the inherited callback. On
 * success the callback gets that file's path, so callers can tell which of the N requests
 * finished.
 */
package app.logs.sync;

import android.util.Base64;

import app.network.SyncRequest;
import app.network.request.DownloadRequest;
import com.google.android.play.core.assetpacks.UploadFile;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import kotlinx.coroutines.ScopeProvider;

public final class LogsUploader extends SyncRequest {
    public static LogsUploader instance;
    public UploadConfig config;

    public final void uploadLogs(List<File> list, String apiToken, String userEmail, String authSecret) throws UnsupportedEncodingException {
        for (File file : list) {
            // This dereferences config so that a null config throws NullPointerException before
            // any request is built.
            this.config.getClass();
            UploadFile attachment = new UploadFile(
                    "log_file",
                    file.getName(),
                    file.getAbsolutePath(),
                    "file"
            );
            DownloadRequest.RequestBuilder builder = new DownloadRequest.RequestBuilder();
            builder.url = "https://api.instabug.com/sdklogs/upload";
            builder.requestType = 2;
            builder.method = "POST";
            builder.uploadFile = attachment;
            // apiToken is sent as the app_token parameter, while authSecret becomes the Basic
            // password below.
            builder.addParameter(new RequestParameter<>("app_token", apiToken));
            // A null credential becomes the literal text "null". For example, a null email with
            // secret "s" encodes "null:s".
            String password = authSecret != null ? authSecret : "null";
            String username = userEmail == null ? "null" : userEmail;
            // Basic auth header: base64("user:password") without line wrapping
            builder.addHeader(new RequestParameter<>("Authorization",
                    "Basic ".concat(Base64.encodeToString(
                            username.concat(":").concat(password).getBytes("UTF-8"), Base64.NO_WRAP))));
            DownloadRequest request = new DownloadRequest(builder);
            this.networkManager.doRequest("CORE", 2, request, new DownloadRequest.Callback() {
                @Override
                public final void onFailure(Object error) {
                    // This cast assumes the network layer reports failures as a Throwable; any
                    // other type would throw ClassCastException.
                    Throwable throwable = (Throwable) error;
                    DownloadRequest.Callback callback = LogsUploader.this.callback;
                    if (callback != null) {
                        callback.onFailure(throwable);
                    }
                }

                @Override
                public final void onSuccess(Object result) {
                    RequestResponse response = (RequestResponse) result;
                    // The path comes from the request's attachment, not from the response. If that
                    // attachment is null, success is not reported at all.
                    UploadFile uploadFile = request.uploadFile;
                    if (uploadFile != null) {
                        String filePath = (String) uploadFile.filePath;
                        DownloadRequest.Callback callback = LogsUploader.this.callback;
                        if (callback != null) {
                            callback.onSuccess(filePath);
                        }
                    }
                }
            });
        }
    }

    public LogsUploader(NetworkManager networkManager, UploadConfig config, DownloadRequest.Callback callback, ScopeProvider sdkScope) {
        super(networkManager, callback);
        this.config = config;
    }
}
