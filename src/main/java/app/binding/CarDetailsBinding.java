package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.components.car.CarDetailsHeader;

/**
 * Here the toolbar is the appcompat Toolbar view itself, not a nested ToolbarBinding as in the
 * other screens.
 */
public final class CarDetailsBinding implements p1.a_2 {
    @NonNull
    public final CarDetailsHeader header;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    public CarDetailsBinding(
            @NonNull CarDetailsHeader header,
            @NonNull Toolbar toolbar,
            @NonNull MaterialTextView titleText
    ) {
        this.header = header;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
