/*
 * Presenter bound to an InvocationFragmentView, adding nothing beyond BasePresenter.
 */
package app.invocation.dialog;

import presenter.BasePresenter;

public class FragmentStateHelper extends BasePresenter {
    public FragmentStateHelper(InvocationFragmentView view) {
        super(view);
    }
}
