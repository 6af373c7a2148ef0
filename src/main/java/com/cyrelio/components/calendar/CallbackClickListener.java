/*
 * Routes a dialog button click by the variant fixed at construction. Variant 0 passes an
 * ExtendDayTimeDialog's getSelectedDateTime result to its onConfirm callback. Any other variant
 * forwards the target, dialog and button index to ActiveVideoCaptureFragment.G0.
 */
package com.cyrelio.components.calendar;

import android.content.DialogInterface;

import util.AppUtils;

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureFragment;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    /**
     * Cast to the type its variant expects only inside onClick, so pairing a variant with the
     * wrong target fails with ClassCastException at click time, not at construction.
     */
    public final Object target;

    public CallbackClickListener(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                {
                    ExtendDayTimeDialog dialog = (ExtendDayTimeDialog) this.target;
                    AppUtils.checkParameterIsNotNull(dialog, "this$0");
                    // The value is read when the button is pressed, so later picker changes are
                    // included; the button index is ignored in this branch.
                    dialog.onConfirm.invoke(dialog.getSelectedDateTime());
                    return;
                }
            default:
                ActiveVideoCaptureFragment.G0((Function0) this.target, dialogInterface, which);
                return;
        }
    }
}
