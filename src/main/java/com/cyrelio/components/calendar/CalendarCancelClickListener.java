/*
 * A dialog button listener that holds a target object and a kind, and on each press casts the
 * target to the type its kind expects. Kind 0 tracks a booking time picker cancel and cancels a
 * DayTimeDialog, kind 1 dismisses the dialog and runs an optional callback, and any other kind
 * passes the press to CaptureActivity.E0.
 */
package com.cyrelio.components.calendar;

import android.app.Dialog;
import android.content.DialogInterface;

import com.cyrelio.common.analytics.TrackingEvent;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;

import kotlin.jvm.functions.Function0;

import intrinsics.AppUtils;

public final class CalendarCancelClickListener implements DialogInterface.OnClickListener {
    // kind selects which handler runs for the wrapped target.
    public final int kind;    public final Object target;
    public CalendarCancelClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DayTimeDialog dayTimeDialog = (DayTimeDialog)this.target;
                AppUtils.checkParameterIsNotNull(dayTimeDialog, "this$0");
                TrackingEvent trackingEvent = TrackingEvent.BOOKING_TIME_PICKER_CANCEL;
                // The cancel event is tracked and onCancel runs before anything is cancelled, so
                // both happen even when o is null.
                dayTimeDialog.tracking.track(trackingEvent);
                dayTimeDialog.onCancel.invoke();
                Dialog dialog = dayTimeDialog.o;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 1:
                Function0 function0 = (Function0)this.target;
                // The dialog is dismissed before the callback runs, and a null target still
                // dismisses it.
                dialogInterface.dismiss();
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                // Every kind other than 0 and 1 reaches here, so the target must be a
                // CaptureActivity or the cast throws ClassCastException.
                CaptureActivity.E0((CaptureActivity)this.target, dialogInterface, i);
        }
    }
}
