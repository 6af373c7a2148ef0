/*
 * Declares a single no-argument release callback with no result.
 */
package app.ui.screen;

public interface PresenterCallbacks {

    void release();

}
