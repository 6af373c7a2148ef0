/*
 * Contract for a dashboard card: its texts, enabled flag, position and refresh.
 */
package app.dashboard.contract;

public interface DashboardItemSpec {
    String getTitle();

    String getDescription();

    boolean isEnabled();

    int getPosition();

    String getButtonText();

    void refresh();
}
