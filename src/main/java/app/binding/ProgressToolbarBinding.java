/*
 * Pairs a content loading progress bar with an included toolbar's binding. Callers build it from
 * views they already have, since it has neither a bind method nor a root view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressToolbarBinding {
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ToolbarBinding toolbar;

    public ProgressToolbarBinding(
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ToolbarBinding toolbar
    ) {
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

}
