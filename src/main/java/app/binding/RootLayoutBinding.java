/*
 * Wraps one ConstraintLayout as a view binding with no child views. getRoot returns exactly the
 * layout passed to the constructor, which is also exposed as rootLayout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
