/*
 * FeedbackPresenter posts this runnable after a successful post. If the presenter still has a
 * view, it dismisses the progress indicator first and then tells the view the comment was posted.
 */
package app.comment;

public final class PresenterRefreshTask implements Runnable {
    public final FeedbackPresenter presenter;

    public PresenterRefreshTask(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CommentView view = this.presenter.view;
        if (view != null) {
            view.dismissProgress();
            CommentView commentView = this.presenter.view;

            commentView.onCommentPosted();
        }
    }
}
