/*
 * Routes a dialog button click to one of three fragments, chosen by the type passed at
 * construction. Type 0 reports the no-show picker's current index, type 1 starts a retry on the
 * home screen, and every other value goes to the liveness confirmation fragment along with the
 * dialog and button. The fragment must be of the class that matches its type, or the cast throws.
 */
package com.cyrelio.ui.account.fleetManager.noShows;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.cyrelio.ui.home.HomeFragment;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationFragment;

import databinding.WidgetNoShowBinding;

import kotlin.jvm.functions.Function1;

import util.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public DialogClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                NoShowPickerDialogFragment dialogFragment = (NoShowPickerDialogFragment) this.fragment;
                int classInit = NoShowPickerDialogFragment.$r8$clinit;
                AppUtils.checkParameterIsNotNull(dialogFragment, "this$0");
                Function1 onSelected = dialogFragment.onSelected;
                // With no onSelected callback the click only closes the dialog.
                if (onSelected != null) {
                    WidgetNoShowBinding binding = dialogFragment.binding;
                    // binding is cleared in onDestroyView, so this path needs the dialog's view to
                    // still exist.
                    AppUtils.requireNotNull(binding);
                    // Like the fragment's own positive button, this reports the picker index, not
                    // the displayed text.
                    onSelected.invoke(Integer.valueOf(binding.picker.getValue()));
                    return;
                }
                return;
            case 1:
                HomeFragment.handleRetry((HomeFragment) this.fragment);
                return;
            default:
                LivenessConfirmationFragment.D0((LivenessConfirmationFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
