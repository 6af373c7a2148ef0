/*
 * Presents the add-comment screen. It keeps the view taken from the base presenter's weak
 * reference and receives the post result through the ResultCallback methods. View updates are
 * handed to d_2.p as runnables: PresenterRefreshTask on success and an inline task on failure. The
 * comment watchers read defaultEmail and call flushSession on each edit.
 */
package app.comment;

import com.instabug.library.util.threading.d_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.comments.ResultCallback;
import app.comments.SharedInstanceHolder;
import mvp.BasePresenter;
import app.session.data.SessionStore;

public final class FeedbackPresenter extends BasePresenter implements ResultCallback {
    public final CommentView view;
    public SharedInstanceHolder sharedHolder;
    /**
     * Volatile, so a write from one thread is visible to later reads on others; when it is null,
     * CommentTextWatcher falls back to UserProfile's email.
     */
    public volatile String defaultEmail;

    public FeedbackPresenter(CommentView commentView) {
        super(commentView);
        d_2.n(
                new androidx.activity.f_2(this, 6)
        );
        // Taken once at construction. If the weak reference is already cleared, view stays null
        // and both callbacks skip their view updates.
        this.view = (CommentView) ((WeakReference) viewReference).get();
        // The shared holder is created on first need and reused by later presenters; without a
        // view context, sharedHolder stays null.
        if ((commentView.getViewContext() != null) && (commentView.getViewContext().getContext() != null)) {
            if (SharedInstanceHolder.instance == null) {
                SharedInstanceHolder.instance = new SharedInstanceHolder();
            }
            this.sharedHolder = SharedInstanceHolder.instance;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The returned JSON is not read; success only schedules the refresh task.
        JSONObject comment = (JSONObject) result;
        d_2.p(new PresenterRefreshTask(this));
    }

    /**
     * Ensures the SessionStore instance and always returns true; both watchers ignore the result.
     */
    public final boolean flushSession() {
        SessionStore store = SessionStore.getInstance();
        store.ensureInstance();
        return true;
    }

    @Override
    public final void onFailure(Throwable th) {
        d_2.p(new Runnable() {
            @Override
            public final void run() {
                if (FeedbackPresenter.this.view != null) {

                    FeedbackPresenter.this.view.dismissProgress();
                    FeedbackPresenter.this.view.showError();
                }
            }
        });
    }
}
