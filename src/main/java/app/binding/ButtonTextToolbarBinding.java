/*
 * Holds an action button, a message text and an included toolbar's binding as final fields. The
 * constructor takes the message first, then the button, then the toolbar, and there is no bind
 * method or root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextToolbarBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ToolbarBinding toolbar;

    public ButtonTextToolbarBinding(
            @NonNull TextView messageText,
            @NonNull MaterialButton actionButton,
            @NonNull ToolbarBinding toolbar
    ) {
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

}
