/*
 * Passes each emitted value, together with the stored view model, to one of two static handlers.
 * kind 0 sends Long ticks to onTick, and every other kind sends FaceAlignmentFeedback to
 * onFaceAlignmentFeedback.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.FaceAlignmentFeedback;

/**
 * Consumer for the view model's streams; {@code kind} selects the handler.
 */
public final class DispatchingConsumer
implements io.reactivex.rxjava3.functions.Consumer {
    public final ActiveVideoCaptureViewModelImpl viewModel;
    public final int kind;

    public DispatchingConsumer(ActiveVideoCaptureViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        // case 0 falls out of the switch to the tick handler, so the cast to Long happens only for
        // kind 0.
        switch (this.kind) {
            default: {
                ActiveVideoCaptureViewModelImpl.onFaceAlignmentFeedback(this.viewModel, (FaceAlignmentFeedback)object);
                return;
            }
            case 0: 
        }
        ActiveVideoCaptureViewModelImpl.onTick(this.viewModel, (Long)object);
    }
}
