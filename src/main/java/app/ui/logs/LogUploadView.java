/*
 * Fragment-hosted log upload screen that callers switch among empty, error, in-progress and
 * success states, passing the text each state shows.
 */
package app.ui.logs;

import androidx.fragment.app.Fragment;

import app.ui.screen.ViewHost;

public interface LogUploadView extends ViewHost<Fragment> {
    void showEmptyState();

    void showUploadError(String message);

    void showUploadProgress(String title, String subtitle, String message, String buttonText);

    void showUploadSuccess(String title, String subtitle, String buttonText);
}
