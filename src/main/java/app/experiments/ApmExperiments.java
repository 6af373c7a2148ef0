/*
 * Gathers, at construction, the collaborators for APM experiment handling: a controller, a trace
 * cleaner, a trace config and a logger. It also obtains an executor from d_2.h under the
 * identifier "ApmExperiments", which must not be null. All fields are final and are set only in
 * the constructor.
 */
package app.experiments;

import com.google.android.gms.internal.mlkit_vision_face.qa_2;
import com.instabug.library.util.threading.d_2;
import com.instabug.library.util.threading.h_2;

import app.logging.Logger2;
import app.traceconfig.TraceConfig;
import app.traces.TraceCleaner;
import app.util5.AppUtils;

public final class ApmExperiments implements ExperimentsHandler {
    public final qa_2 apmController;
    public final Logger2 apmLogger;

    public final h_2 experimentsExecutor;
    public final TraceConfig apmPrefs;
    public final TraceCleaner apmHandler;

    public ApmExperiments(qa_2 apmController, TraceCleaner traceCleaner, TraceConfig traceConfig, Logger2 logger) {
        super();
        this.apmController = apmController;
        this.apmHandler = traceCleaner;
        this.apmPrefs = traceConfig;
        this.apmLogger = logger;
        h_2 executor = d_2.h("ApmExperiments");
        AppUtils.requireNotNullWithSuffix(executor, "getReturnableSingleThrea\u2026imentsExecutorIdentifier)");
        this.experimentsExecutor = executor;
    }
}
