package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Icon, circular progress indicator and two texts. The constructor order matches the field order,
 * with icon first.
 */
public final class ImageProgressBinding implements p1.a_2 {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    public ImageProgressBinding(
            @NonNull ImageView icon,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText
    ) {
        this.icon = icon;
        this.progressIndicator = progressIndicator;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
