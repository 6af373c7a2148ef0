/*
 * Ends the current APM session on an uncaught exception when APM is enabled. It then passes the
 * exception to the default handler that was installed when this object was built.
 */
package apm.session;

import android.annotation.SuppressLint;

import locator.ServiceLocator;
import logging.SdkLogger;
import trace.TraceEnablement;

public final class ApmExceptionHandler implements Thread.UncaughtExceptionHandler {

    public TraceEnablement sessionConfig;
    public SessionComponent sessionStore;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public ApmExceptionHandler() {
        sessionConfig = ServiceLocator.getConfigProvider();
        sessionStore = ServiceLocator.getSessionManager();
        // The handler is read once at construction, so this instance forwards to whichever default
        // handler was set before it was created.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (sessionConfig.isApmEnabled()) {
            com.instabug.library.settings.b_2.n().G();
            SdkLogger.logDebug("IBG-APM", "ending APM session");
            ((AnalyticsRecorder) sessionStore).endSession(1);
        }

        // Forwarding keeps the usual crash behaviour; if no handler was installed before, the
        // exception goes no further.
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable);
    }

}
