/*
 * Holds an action button and three Material text views, all set once in the constructor in the
 * order button, first, second, third. It has no bind method or root view, and the three texts
 * share one type, so only argument position tells them apart.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonTextsTripleBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    public ButtonTextsTripleBinding(
            @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText
    ) {
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
