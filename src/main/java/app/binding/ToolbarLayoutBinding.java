/*
 * Binds a layout with a ConstraintLayout root and an AppCompat toolbar. inflate builds the layout
 * from resources and passes the result to bind. bind needs only the toolbar and throws a
 * NullPointerException naming it when it is absent. The rootLayout field and getRoot both return
 * the bound root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrelio.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** The redirect web view's screen (content_redirect_web_view). */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // not attached to anything and the caller must add it to a container or window itself.
        return bind(inflater.inflate(R.layout.content_redirect_web_view, null, false));
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ToolbarLayoutBinding((ConstraintLayout) rootView, toolbar);
    }

}
