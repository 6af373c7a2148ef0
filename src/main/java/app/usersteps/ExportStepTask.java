/*
 * Wraps a step source and a step name in a Callable, so the static b call on that source can be
 * submitted to an executor and its result returned from call.
 */
package app.usersteps;

import java.util.concurrent.Callable;

public final class ExportStepTask implements Callable {
    public final com.instabug.library.visualusersteps.b_2 source;
    public final String stepName;

    public ExportStepTask(com.instabug.library.visualusersteps.b_2 stepSource, String str) {
        this.source = stepSource;
        this.stepName = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return com.instabug.library.visualusersteps.b_2.b(this.source, this.stepName);
    }
}
