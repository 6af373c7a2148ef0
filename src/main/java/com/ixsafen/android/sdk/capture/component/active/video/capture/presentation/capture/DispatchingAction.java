/*
 * Runs one of three static completion handlers on the stored target, chosen by kind: 0 for an
 * ActiveVideoCaptureViewModelImpl, 1 for a CapturePresenter, and any other value for a
 * UserConsentViewModel.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel;

/**
 * Shared Action for several owners; {@code kind} selects which static handler runs.
 */
public final class DispatchingAction
implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object target;

    public DispatchingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // case 1 falls out of the switch to the CapturePresenter call. A target of the wrong type
        // for its kind throws ClassCastException when run() is called, not at construction.
        switch (this.kind) {
            default: {
                UserConsentViewModel.onActionCompleted((UserConsentViewModel)this.target);
                return;
            }
            case 0: {
                ActiveVideoCaptureViewModelImpl.onActionCompleted((ActiveVideoCaptureViewModelImpl)this.target);
                return;
            }
            case 1: 
        }
        CapturePresenter.onActionCompleted((CapturePresenter)this.target);
    }
}
