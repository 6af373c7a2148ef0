/*
 * Holds an action button, two texts and an included toolbar's binding as final fields. It is built
 * from views already found, since it has no bind method, and it exposes no root; the toolbar's own
 * views are reached through its ToolbarBinding.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ToolbarBinding toolbar;

    public ToolbarButtonBinding(
            @NonNull MaterialButton actionButton,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull ToolbarBinding toolbar
    ) {
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.toolbar = toolbar;
    }

}
