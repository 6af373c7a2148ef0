/*
 * Fragment screen contract with ready, refresh and dismiss callbacks.
 */
package app.invocation.dialog;

import androidx.fragment.app.Fragment;

import app.ui.screen.ViewHost;

public interface InvocationFragmentView extends ViewHost<Fragment> {
    void onDismiss();

    void onReady();

    void onRefresh();
}
