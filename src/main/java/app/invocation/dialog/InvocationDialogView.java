/*
 * Dialog screen contract: show options, loading or an error, open the bug, feedback or question
 * form, and dismiss.
 */
package app.invocation.dialog;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import app.ui.screen.ViewHost;

public interface InvocationDialogView extends ViewHost<androidx.appcompat.app.b_2> {
    void dismissDialog();

    void showBugForm();

    void showError();

    void showFeedbackForm();

    void showOptions(String title, boolean flag, ArrayList<InstabugDialogItem> items);

    void showLoading();

    void showQuestionForm();
}
