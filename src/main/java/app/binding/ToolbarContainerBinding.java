/*
 * Binds a screen that holds a fragment container and an included toolbar, but keeps only the
 * toolbar's binding. bind searches with AppUtils.findViewByIdRecursive instead of ViewBindings,
 * first for the container and then for the toolbar. It throws a NullPointerException naming the
 * first id it cannot find, so the container must exist for bind to succeed even though no field
 * stores it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.cyrelio.R;

import util.AppUtils;

public final class ToolbarContainerBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    public ToolbarContainerBinding(
            @NonNull ToolbarBinding toolbar
    ) {
        this.toolbar = toolbar;
    }

    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return with id set to the failed lookup, which the code after the
        // block turns into a resource name.
        missingId: {
            id = R.id.mapListFragmentContainerView;
            FragmentContainerView mapListFragmentContainerView = AppUtils.findViewByIdRecursive(rootView, id);
            if (mapListFragmentContainerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = AppUtils.findViewByIdRecursive(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding = ToolbarBinding.bind(toolbar);
            // The root view is expected to be a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ToolbarContainerBinding(binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
