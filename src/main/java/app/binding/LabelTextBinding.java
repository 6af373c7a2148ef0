/*
 * Keeps a single label text view for a layout with a ConstraintLayout root, and offers no bind
 * method or getRoot.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LabelTextBinding {
    @NonNull
    public final MaterialTextView label;

    public LabelTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView label
    ) {
        this.label = label;
    }

}
