/*
 * Holds a title text, an action button and a subtitle text. The constructor takes them as title,
 * button, subtitle, which differs from the field order. The two texts share a type, so swapped
 * text arguments still compile.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TextButtonTextBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    public TextButtonTextBinding(
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView subtitleText
    ) {
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

}
