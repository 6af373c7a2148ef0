/*
 * Presenter for the preview screen; holds the load subscription so the fragment can dispose it.
 */
package app.bugreport.preview;

import presenter.BasePresenter;

public class PreviewPresenter extends BasePresenter {

    public io.reactivex.disposables.a_2 disposable;

    public PreviewPresenter(PreviewView2 previewView) {
        super(previewView);
    }
}
