/*
 * Keeps the views of a prompt laid out in a ConstraintLayout root: a title, a message and two
 * buttons. bind resolves them in the order accept button, message, reject button, title. It stops
 * at the first missing view and throws a NullPointerException naming it. The root field is public,
 * so callers can read it directly as well as through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyrelio.R;

/**
 * The tracking consent question (fragment_tracking_consent_prompt): a title, a message and the
 * accept and reject buttons in a ConstraintLayout root.
 */
public final class ConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialButton rejectButton;

    @NonNull
    public final TextView title;

    public ConstraintBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton acceptButton,
            @NonNull TextView message,
            @NonNull MaterialButton rejectButton,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.message = message;
        this.rejectButton = rejectButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id, so a missing view is reported by name.
        int id;
        missingId: {
            id = R.id.acceptButton;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.rejectButton;
            MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The arguments follow the alphabetical id order of the lookups above. Both buttons
            // are MaterialButton and both texts are TextView, so the compiler would not catch a
            // swapped accept and reject, or a swapped message and title.
            return new ConstraintBinding((ConstraintLayout) rootView, acceptButton, message, rejectButton, title);
        }
        // Reached only through a break. The resource name, such as one ending in id/rejectButton,
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
