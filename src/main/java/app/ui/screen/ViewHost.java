/*
 * Lets a view expose a host object and finish its activity.
 */
package app.ui.screen;

public interface ViewHost<C> {

    C getHost();

    void finishActivity();

}
