/*
 * Binds a screen with a ConstraintLayout root that holds a car details header, an AppCompat
 * toolbar and a title text. bind finds the three children by id, header first, and throws with the
 * resource name of the first one it cannot find. getRoot then returns the root that was passed in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.components.car.CarDetailsHeader;

public final class CarDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CarDetailsHeader header;

    /**
     * This is a plain Toolbar widget, unlike the bindings here that hold a ToolbarBinding for an
     * included toolbar layout.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    public CarDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CarDetailsHeader header,
            @NonNull Toolbar toolbar,
            @NonNull MaterialTextView titleText
    ) {
        this.rootView = rootView;
        this.header = header;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The car details screen (fragment_explore_car_details). */
    @NonNull
    public static CarDetailsBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept, so a missing view is reported by name.
        int id;
        // break leaves this block with id still set to the failed lookup, and the code after the
        // block reports that id.
        missingId: {
            id = R.id.carDetailsHeader;
            CarDetailsHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the bound root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new CarDetailsBinding((ConstraintLayout) rootView, header, toolbar, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
