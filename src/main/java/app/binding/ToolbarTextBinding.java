/*
 * Holds a ConstraintLayout root, an AppCompat toolbar and a title text for one screen. There is no
 * bind method, so the three views are supplied ready-made to the constructor; getRoot and the
 * public rootLayout field return the same layout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ToolbarTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    public ToolbarTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Toolbar toolbar,
            @NonNull MaterialTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
