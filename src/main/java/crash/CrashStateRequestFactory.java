/*
 * Builds a POST request that sends a crash's state items to that crash's state_logs endpoint,
 * through one lazily created shared factory instance. Each state item with a non-null key becomes
 * one request parameter.
 */
package crash;

import com.instabug.crash.models.Crash;
import com.instabug.library.model.State;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;

import org.json.JSONException;

import network.DownloadRequest;

public final class CrashStateRequestFactory {
    public static CrashStateRequestFactory instance;
    public final NetworkManager networkManager = new NetworkManager();

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CrashStateRequestFactory getInstance() {
        if (instance == null) {
            instance = new CrashStateRequestFactory();
        }
        return instance;
    }

    public DownloadRequest buildStateLogsRequest(Crash crash) throws JSONException {
        DownloadRequest.RequestBuilder requestBuilder = new DownloadRequest.RequestBuilder();
        // A null crash.e leaves the placeholder empty, giving "/crashes//state_logs".
        requestBuilder.endpoint = "/crashes/:crash_token/state_logs".replaceAll(":crash_token", crash.e == null ? "" : crash.e);
        requestBuilder.method = "POST";

        if (crash.h != null) {
            ArrayList<State.StateItem> stateItems = crash.h.z();
            if (stateItems.size() > 0) {
                for (State.StateItem item : stateItems) {
                    // Items without a key are dropped; a null value is sent as an empty string.
                    if (item.key != null) {
                        requestBuilder.addParameter(new RequestParameter<>(item.key, item.value == null ? "" : item.value));
                    }
                }
            }
        }
        return new DownloadRequest(requestBuilder);
    }

}
