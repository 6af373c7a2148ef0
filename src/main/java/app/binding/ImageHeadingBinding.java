package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Icon with title and subtitle. The constructor takes subtitleText before titleText.
 */
public final class ImageHeadingBinding implements p1.a_2 {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    public ImageHeadingBinding(
            @NonNull ImageView icon,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView titleText
    ) {
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
