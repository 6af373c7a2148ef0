package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout plus the appcompat Toolbar view, not a nested binding.
 */
public final class ToolbarLayoutBinding implements p1.a_2 {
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

}
