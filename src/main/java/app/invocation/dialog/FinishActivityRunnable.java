/*
 * Runnable that asks the presenter's view to finish its activity; the view is read only when run
 * is called.
 */
package app.invocation.dialog;

public class FinishActivityRunnable implements Runnable {

    public final DialogPresenter presenter;

    public FinishActivityRunnable(DialogPresenter dialogPresenter) {
        this.presenter = dialogPresenter;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.presenter.view.finishActivity();
    }
}
