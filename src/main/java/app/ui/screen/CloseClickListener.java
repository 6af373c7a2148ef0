/*
 * Click listener that passes the fragment's activity to z9_2.m when the fragment is attached, then
 * calls the fragment's onBackClicked.
 */
package app.ui.screen;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;

public final class CloseClickListener implements View.OnClickListener {

    public final ToolbarFragment fragment;

    public CloseClickListener(ToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            z9_2.m(activity);
        }

        // Runs even when the fragment is detached and the activity step above was skipped.
        fragment.onBackClicked();
    }
}
