package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root constraint layout, set once.
 */
public final class RootLayoutBinding implements p1.a_2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

}
