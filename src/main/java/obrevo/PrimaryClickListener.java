/*
 * Dialog listener that calls submitAndFinish on the owner fragment's presenter, read at click
 * time; a null presenter makes the click a no-op.
 */
package obrevo;

import android.content.DialogInterface;

public final class PrimaryClickListener implements DialogInterface.OnClickListener {
    public final ObreVoFragment owner;
    public PrimaryClickListener(ObreVoFragment owner){
        super();

        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SurveyPresenter presenter = owner.presenter;
        if (presenter != null) {
            presenter.submitAndFinish();
        }
    }
}
