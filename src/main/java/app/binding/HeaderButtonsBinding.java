/*
 * Holds two buttons, a curved page header and an included toolbar's binding as final fields. It
 * has no bind method or root, so whoever builds it must already have found each view, with the
 * toolbar already wrapped.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.cyrelio.components.CurvyPageHeader;

public final class HeaderButtonsBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final CurvyPageHeader pageHeader;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ToolbarBinding toolbar;

    public HeaderButtonsBinding(
            @NonNull Button firstButton,
            @NonNull CurvyPageHeader pageHeader,
            @NonNull Button secondButton,
            @NonNull ToolbarBinding toolbar
    ) {
        this.firstButton = firstButton;
        this.pageHeader = pageHeader;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
    }

}
