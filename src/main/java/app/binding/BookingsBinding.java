/*
 * Holds the views of a bookings screen whose root is a ConstraintLayout: a book-car button, a
 * loading indicator, an empty-state layout with its text, a notification bar, an included toolbar
 * and a recycler view for upcoming entries. The static bind method looks each child up by id in a
 * fixed order and passes the results to the constructor. bind never returns a partly filled
 * binding: it either builds one from all seven lookups or throws. getRoot returns the same root
 * that was bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import databinding.ToolbarBinding;

public final class BookingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bookCarButton;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final ConstraintLayout noBookingsLayout;

    @NonNull
    public final MaterialTextView noBookingsText;

    @NonNull
    public final NotificationBar notificationBar;

    /**
     * Holds the included toolbar as its own binding rather than as a raw view, so the toolbar's
     * inner views are reached through this field.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView upcomingRecyclerView;

    public BookingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton bookCarButton,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull ConstraintLayout noBookingsLayout,
            @NonNull MaterialTextView noBookingsText,
            @NonNull NotificationBar notificationBar,
            @NonNull ToolbarBinding toolbar,
            @NonNull RecyclerView upcomingRecyclerView
    ) {
        this.rootView = rootView;
        this.bookCarButton = bookCarButton;
        this.loadingIndicator = loadingIndicator;
        this.noBookingsLayout = noBookingsLayout;
        this.noBookingsText = noBookingsText;
        this.notificationBar = notificationBar;
        this.toolbar = toolbar;
        this.upcomingRecyclerView = upcomingRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a break leaves the block, id
        // names the first view that was not found, and later lookups are not attempted.
        int id;
        missingId: {
            id = R.id.bookCarButton;
            MaterialButton bookCarButton = ViewBindings.findChildViewById(rootView, id);
            if (bookCarButton == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The layout ids differ from the field names: noPreviousBookingsLayout and
            // noPreviousBookingsTextView fill the fields noBookingsLayout and noBookingsText.
            id = R.id.noPreviousBookingsLayout;
            ConstraintLayout noPreviousBookingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noPreviousBookingsLayout == null) {
                break missingId;
            }

            id = R.id.noPreviousBookingsTextView;
            MaterialTextView noPreviousBookingsText = ViewBindings.findChildViewById(rootView, id);
            if (noPreviousBookingsText == null) {
                break missingId;
            }

            id = R.id.notificationBar;
            NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
            if (notificationBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is wrapped only after it is found. Any check inside
            // ToolbarBinding.bind happens in that method, not through the missingId block here.
            ToolbarBinding binding = ToolbarBinding.bind(toolbar);

            id = R.id.upcomingBookingsRecyclerView;
            RecyclerView upcomingBookingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (upcomingBookingsRecyclerView == null) {
                break missingId;
            }

            // The root view is expected to be a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Reached only when all seven lookups succeed. The cast above throws
            // ClassCastException if the root is any other view type.
            return new BookingsBinding(rootLayout, bookCarButton, loadingIndicator,
                    noPreviousBookingsLayout, noPreviousBookingsText, notificationBar, binding,
                    upcomingBookingsRecyclerView);
        }
        // Turns the numeric id into its full resource name, for example one ending in
        // id/loadingIndicator when the indicator is absent, so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
