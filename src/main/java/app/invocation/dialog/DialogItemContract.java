/*
 * Exposes an item's title and subtitle as resource identifiers.
 */
package app.invocation.dialog;

public interface DialogItemContract {
    int getSubtitleRes();

    int getTitleRes();
}
