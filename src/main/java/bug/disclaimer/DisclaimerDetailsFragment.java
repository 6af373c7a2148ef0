/*
 * Shows one a_2 entry, passed in the arguments under the key "disclaimer", as String.valueOf of
 * its d() value in a single TextView. With no arguments, no entry or no view found, the text is
 * left unchanged.
 */
package bug.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrelio.R;
import com.instabug.bug.view.disclaimer.a_2;

import app.ui.screen.BaseFragment2;

public class DisclaimerDetailsFragment extends BaseFragment2 {
    public static final int DEFAULT_PADDING = 0;

    public TextView detailsView;

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        this.detailsView = (TextView) findView(R.id.instabug_disclaimer_details);
        if (getArguments() != null) {
            a_2 disclaimerText = (a_2) getArguments().getSerializable("disclaimer");
            TextView textView = this.detailsView;
            if (disclaimerText != null && textView != null) {
                textView.setText(String.valueOf(disclaimerText.d()));
            }
        }
    }
}
