package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root constraint layout, set once.
 */
public final class EmptyRootBinding implements p1.a_2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    public EmptyRootBinding(
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

}
