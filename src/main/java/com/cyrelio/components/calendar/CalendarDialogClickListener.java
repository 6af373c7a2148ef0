/*
 * A dialog button listener that holds a Fragment and a kind, and on each press casts the fragment
 * to the type its kind expects. Kind 0 tracks a booking time picker confirm and passes the chosen
 * start and end times to DayTimeDialog.onConfirm, kind 1 cancels o of a NoShowPickerDialogFragment
 * when o is not null, and any other kind hands a HomeFragment to handleCancelLogin.
 */
package com.cyrelio.components.calendar;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.account.fleetManager.noShows.NoShowPickerDialogFragment;
import com.cyrelio.ui.home.HomeFragment;

import org.threeten.extra.Interval;

import intrinsics.AppUtils;

public final class CalendarDialogClickListener implements DialogInterface.OnClickListener {
    // kind selects which handler runs for the wrapped target.
    public final int kind;    public final Fragment target;
    public CalendarDialogClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DayTimeDialog dayTimeDialog = (DayTimeDialog)this.target;
                AppUtils.checkParameterIsNotNull(dayTimeDialog, "this$0");
                TrackingEvent trackingEvent = TrackingEvent.BOOKING_TIME_PICKER_CONFIRM;
                // The event is tracked before onConfirm is invoked, so it is recorded even if the
                // callback throws.
                dayTimeDialog.tracking.track(trackingEvent);
                // startTime and endTime are read at the moment of the press, so the callback sees
                // whatever the dialog holds then.
                dayTimeDialog.onConfirm.invoke(Interval.e(dayTimeDialog.startTime, dayTimeDialog.endTime));
                return;
            case 1:
                NoShowPickerDialogFragment noShowPickerDialogFragment = (NoShowPickerDialogFragment)this.target;
                int i3 = NoShowPickerDialogFragment.INITIAL_INDEX;
                AppUtils.checkParameterIsNotNull(noShowPickerDialogFragment, "this$0");
                Dialog dialog = noShowPickerDialogFragment.o;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            // Every kind besides 0 and 1 lands here, so a target that is not a HomeFragment throws
            // ClassCastException.
            default:
                HomeFragment.handleCancelLogin((HomeFragment)this.target);
        }
    }
}
