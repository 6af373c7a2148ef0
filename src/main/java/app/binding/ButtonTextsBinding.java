/*
 * Holds one button and two text views as final fields, built from views a caller has already
 * found. The two texts share a type, so the compiler does not check their constructor order.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextsBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ButtonTextsBinding(
            @NonNull MaterialButton button,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
