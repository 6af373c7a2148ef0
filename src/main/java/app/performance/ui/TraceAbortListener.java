/*
 * Callbacks that abort a trace, either for an activity or by string key.
 */
package app.performance.ui;

import android.app.Activity;

public interface TraceAbortListener {
    void onActivityAbort(Activity activity);

    void onNamedTraceAbort(String key);
}
