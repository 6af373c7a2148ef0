/*
 * Holds the header's views so a screen can fill in the start and end of a period and a countdown
 * through fields. The layout field plays the role of a root, but the class does not implement
 * ViewBinding, so there is no getRoot. The constructor stores the ten views as given, without
 * lookups or checks.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** The time overview (widget_time_overview): its layout, the start's date, label and time, the countdown and the end's date, label and time. */
public final class TimeOverviewHeaderBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView fromDate;
    @NonNull
    public final TextView fromText;
    @NonNull
    public final TextView fromTime;
    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references, so the
     * countdown can be shown or hidden in one call instead of view by view.
     */
    @NonNull
    public final Group startsInGroup;
    @NonNull
    public final TextView startsInText;
    @NonNull
    public final TextView startsInTime;
    @NonNull
    public final TextView untilDate;
    @NonNull
    public final TextView untilText;
    @NonNull
    public final TextView untilTime;

    public TimeOverviewHeaderBinding(@NonNull ConstraintLayout layout, @NonNull TextView fromDate, @NonNull TextView fromText, @NonNull TextView fromTime, @NonNull Group startsInGroup, @NonNull TextView startsInText, @NonNull TextView startsInTime, @NonNull TextView untilDate, @NonNull TextView untilText, @NonNull TextView untilTime) {
        this.layout = layout;
        this.fromDate = fromDate;
        this.fromText = fromText;
        this.fromTime = fromTime;
        this.startsInGroup = startsInGroup;
        this.startsInText = startsInText;
        this.startsInTime = startsInTime;
        this.untilDate = untilDate;
        this.untilText = untilText;
        this.untilTime = untilTime;
    }
}
