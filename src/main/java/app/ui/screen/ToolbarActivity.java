/*
 * Activity base with a fixed toolbar layout. setupToolbar colors the toolbar and installs it as
 * the support action bar with a close icon, then inflates the subclass content layout into a stub
 * and calls onContentReady.
 */
package app.ui.screen;

import android.annotation.SuppressLint;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.cyrelio.R;

@SuppressLint("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public abstract class ToolbarActivity<P extends Presenter> extends BaseActivity2<P> {

    public Toolbar toolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_toolbar_activity;
    }

    @Override
    public final void setupToolbar() {
        toolbar = findViewById(R.id.instabug_toolbar);

        // When the layout has no toolbar, only the action bar setup is skipped and content
        // inflation still happens.
        if (toolbar != null) {
            toolbar.setBackgroundColor(com.instabug.library.d_2.d());
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().o(true);
            }
            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        // The stub is not null-checked, so the layout from getLayoutId must contain it;
        // onContentReady runs only after inflation, so subclasses can look up their content views
        // there.
        ViewStub viewStub = findViewById(R.id.instabug_content);
        viewStub.setLayoutResource(getContentLayoutId());
        viewStub.inflate();

        onContentReady();
    }

    public abstract int getContentLayoutId();

    public abstract void onContentReady();

}
