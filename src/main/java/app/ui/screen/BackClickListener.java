/*
 * Click listener that forwards every click to the held fragment's onCloseButtonClicked, which
 * triggers the activity's back handling.
 */
package app.ui.screen;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final ToolbarFragment fragment;

    public BackClickListener(ToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onCloseButtonClicked();
    }
}
