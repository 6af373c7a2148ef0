/*
 * Adapts several unrelated callbacks to the RxJava Action interface. The constructor stores a
 * target and an opcode, and run() casts the target to the type that opcode expects and calls one
 * method on it. The caller must pair opcode and target correctly, because a mismatch surfaces only
 * as a ClassCastException when run() executes.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;
import com.ixsafen.android.sdk.ScreenNavigationHandler;

import app.util5.AppUtils;

import io.reactivex.rxjava3.functions.Action;

// Runs one of several actions, selected by opcode, on the given target.
public final class ActionDispatcher implements Action {
    public final int opcode;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.opcode) {
            case 0:
                AnnouncementService.runAnnouncementAction((AnnouncementService) this.target);
                return;
            case 1:
                LivenessConfirmationPresenter.runConfirmationAction((LivenessConfirmationPresenter) this.target);
                return;
            case 2:
                UserConsentViewModel.runConsentAction((UserConsentViewModel) this.target);
                return;
            // Every opcode other than 0, 1 or 2 lands here, so for those opcodes the target must
            // be a ScreenNavigationHandler.
            default:
                ScreenNavigationHandler handler = (ScreenNavigationHandler) this.target;
                AppUtils.checkParameterIsNotNull(handler, "this$0");
                handler.navigator.exitCurrentScreen();
                return;
        }
    }
}
