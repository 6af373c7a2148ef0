/*
 * Holds an icon plus a title text and a subtitle text as final fields. It is built directly from
 * views already found, with no bind method or root, and the constructor takes the subtitle before
 * the title.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextsBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ImageTextsBinding(
            @NonNull ImageView icon,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
