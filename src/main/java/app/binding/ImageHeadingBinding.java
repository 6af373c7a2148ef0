/*
 * Holds an indicator image and two Material text views for a heading, with no bind method and no
 * root. Both texts share one type, so the compiler cannot catch swapped subtitle and title
 * arguments at construction.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Icon with title and subtitle. The constructor takes subtitleTextView before titleTextView.
 */
public final class ImageHeadingBinding {
    @NonNull
    public final ImageView navigationIndicatorImageView;

    @NonNull
    public final MaterialTextView subtitleTextView;

    @NonNull
    public final MaterialTextView titleTextView;

    public ImageHeadingBinding(
            @NonNull ImageView navigationIndicatorImageView,
            @NonNull MaterialTextView subtitleTextView,
            @NonNull MaterialTextView titleTextView
    ) {
        this.navigationIndicatorImageView = navigationIndicatorImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

}
