/*
 * Notified by UiTraceManager when an activity stops or becomes visible.
 */
package app.performance.ui;

public interface SessionTraceListener {
    void onSessionBackground();

    void onSessionForeground();
}
