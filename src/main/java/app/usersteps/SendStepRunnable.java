/*
 * Captures an action, target and value for a step recorder, and when run passes them to the
 * recorder's c method together with the value of b.d() and a details argument.
 */
package app.usersteps;

public final class SendStepRunnable implements Runnable {
    public final com.instabug.library.visualusersteps.c_2 recorder;
    public final String action;
    public final String details;
    public final String target;
    public final String value;

    public SendStepRunnable(com.instabug.library.visualusersteps.c_2 stepRecorder, String str, String str2, String str3) {
        recorder = stepRecorder;
        action = str;
        target = str2;
        value = str3;
        // Only one constructor exists and it sets details to null, so run always passes null as
        // the last argument.
        details = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.instabug.library.visualusersteps.c_2 stepRecorder = recorder;
        String str = action;
        String str2 = target;
        String str3 = value;
        String str4 = details;
        // b.d() is read when run executes, not when the object is built.
        stepRecorder.c(stepRecorder.b.d(), str, str2, str3, str4);
    }
}
