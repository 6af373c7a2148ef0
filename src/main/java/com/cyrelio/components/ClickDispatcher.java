/*
 * Routes a click by the action code: any nonzero code passes the clicked view to a static handler
 * on the capture activity along with the bottom sheet dialog, while zero shows the card's progress
 * indicator and then runs the stored callback. The meaning of first and second depends on the
 * code, so each branch casts them to the types it expects.
 */
package com.cyrelio.components;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;

import kotlin.jvm.functions.Function0;

import app.binding.CardItemBinding;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int action;

    public ClickDispatcher(Object first, Object second, int action) {
        super();
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            CaptureActivity.s0((CaptureActivity) this.first, (BottomSheetDialog) this.second, view);
        } else {
            CardItemBinding cardBinding = (CardItemBinding) this.first;
            Function0 onClick = (Function0) this.second;
            View progressIndicator = (CircularProgressIndicator) cardBinding.progressIndicator;
            // The spinner is shown before the callback runs; nothing in this branch hides it
            // again.
            progressIndicator.setVisibility(View.VISIBLE);
            onClick.invoke();
        }
    }
}
