/*
 * Fragment base for screens with a fixed toolbar layout, built on BaseFragment2's
 * inflate-then-onViewReady flow. onViewReady connects the right toolbar button to
 * CloseClickListener and the left one to BackClickListener, inflates the subclass content layout
 * into the stub, calls initViews, and then shows getTitleText in the title view. Each lookup is
 * null-checked, so a layout without one of these views just skips that step.
 */
package app.ui.screen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.cyrelio.R;

public abstract class ToolbarFragment<P extends Presenter> extends BaseFragment2<P> {

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState) {
        ImageButton rightBtn = findView(R.id.instabug_btn_toolbar_right);
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new CloseClickListener(this));
        }

        ImageButton leftBtn = findView(R.id.instabug_btn_toolbar_left);
        if (leftBtn != null) {
            leftBtn.setOnClickListener(new BackClickListener(this));
        }

        ViewStub viewStub = findView(R.id.instabug_content);
        if (viewStub != null) {
            viewStub.setLayoutResource(getContentLayoutId());
            viewStub.inflate();
        }

        // initViews receives the full root view, not only the inflated content, and it runs after
        // the stub is replaced so that content views can be found.
        initViews(rootView);

        // The title is requested after initViews, so getTitleText can depend on anything initViews
        // set up.
        String title = getTitleText();
        if (this.rootView != null) {
            TextView titleView = findView(R.id.instabug_fragment_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_fragment_toolbar;
    }

    public abstract int getContentLayoutId();

    public abstract void initViews(View contentLayout);

    public abstract String getTitleText();

    /**
     * BackClickListener calls this method from the left button; when no activity is attached, it
     * only logs a warning.
     */
    public void onCloseButtonClicked() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            z9_2.m(activity);
            activity.onBackPressed();
        } else {
            Log.w("ToolbarFragment", "onCloseButtonClicked can't be executed due to null getActivity() reference");
        }
    }

    public abstract void onBackClicked();
}
