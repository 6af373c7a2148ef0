/*
 * Runs one of two three-operand tasks by kind. Kind 0 releases a camera capture session that was
 * being configured for close, and any other kind copies a user's name and email into a feedback
 * view.
 */
package androidx.camera.camera2.internal;

import app.comment.CommentView;
import app.comment.FeedbackPresenter;
import app.util6.AppHelpers;

public final class CaptureTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.first;
                CaptureSession captureSession = (CaptureSession) this.second;
                Runnable runnable = (Runnable) this.third;
                // The session leaves the configuring-for-close set before release starts. The
                // runnable fires after the release future completes, on the default executor.
                camera2CameraImpl.mConfiguringForClose.remove(captureSession);
                camera2CameraImpl.releaseSession(captureSession).addListener(runnable, AppHelpers.getDefaultExecutor());
                return;
            }
            default: {
                FeedbackPresenter presenter = (FeedbackPresenter) this.first;
                String userName = (String) this.second;
                String userEmail = (String) this.third;
                CommentView commentView = presenter.view;
                // With no attached view, the name and email are dropped.
                if (commentView != null) {
                    commentView.setName(userName);
                    presenter.view.setEmail(userEmail);
                    return;
                }
                return;
            }
        }
    }

    public CaptureTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
