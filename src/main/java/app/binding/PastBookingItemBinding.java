/*
 * Groups a past booking row's root with its four text views so an adapter can fill them through
 * fields. The class does not implement ViewBinding and has no bind method, so the caller finds the
 * views and passes them in.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A past booking's row (layout_past_booking_item), as BookingAdapter binds it: its address, plate, model and start. */
public final class PastBookingItemBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView licensePlateText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView startTimeText;

    /**
     * Stores each view as given, with no null or type check.
     */
    public PastBookingItemBinding(@NonNull ConstraintLayout root, @NonNull TextView addressText, @NonNull TextView licensePlateText, @NonNull TextView modelText, @NonNull TextView startTimeText) {
        this.root = root;
        this.addressText = addressText;
        this.licensePlateText = licensePlateText;
        this.modelText = modelText;
        this.startTimeText = startTimeText;
    }
}
