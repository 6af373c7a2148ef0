/*
 * Declares the add-comment screen operations reached through FeedbackPresenter.view: reading and
 * filling name and email, showing progress or errors, and closing or submitting.
 */
package app.comment;

import androidx.fragment.app.Fragment;

import app.ui.screen.ViewHost;

public interface CommentView extends ViewHost<Fragment> {

    void setEmail(String s);

    void showProgress();

    void dismissProgress();

    void showError();

    void onCommentPosted();

    void setEmailHint(boolean b);

    void setName(String s);

    String getEmail();

    String getName();

    void close();

    void submit();
}
