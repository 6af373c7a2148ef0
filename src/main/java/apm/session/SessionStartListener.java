/*
 * Callback that receives each newly started session together with its copy read back from storage.
 */
package apm.session;

import model.ScreenInfo;

public interface SessionStartListener {

    void onNewSessionStarted(ScreenInfo v1Session, ScreenInfo sessionData);
}
