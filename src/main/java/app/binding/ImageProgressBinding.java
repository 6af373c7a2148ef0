/*
 * Groups an indicator image, a circular progress indicator and a title and subtitle text. It has
 * no bind method or root view: callers pass in views they have already found, and each view stays
 * fixed in a final field.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Icon, circular progress indicator and two texts. The constructor order matches the field order,
 * with navigationIndicatorImageView first.
 */
public final class ImageProgressBinding {
    @NonNull
    public final ImageView navigationIndicatorImageView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * subtitleTextView and titleTextView have the same type and sit next to each other in the
     * constructor, so a call that swaps them still compiles.
     */
    @NonNull
    public final MaterialTextView subtitleTextView;

    @NonNull
    public final MaterialTextView titleTextView;

    public ImageProgressBinding(
            @NonNull ImageView navigationIndicatorImageView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull MaterialTextView subtitleTextView,
            @NonNull MaterialTextView titleTextView
    ) {
        this.navigationIndicatorImageView = navigationIndicatorImageView;
        this.progressIndicator = progressIndicator;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

}
