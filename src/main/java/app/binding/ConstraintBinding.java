package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Of the constructor arguments, only rootView is exposed as a field.
 */
public final class ConstraintBinding implements p1.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull TextView firstText,
            @NonNull MaterialButton button2,
            @NonNull TextView secondText
    ) {
        this.rootView = rootView;
    }

}
