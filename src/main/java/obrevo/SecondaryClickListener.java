/*
 * Dialog listener that calls selectSecondChoice on the owner fragment's presenter, read at click
 * time; a null presenter makes the click a no-op.
 */
package obrevo;

import android.content.DialogInterface;

public final class SecondaryClickListener implements DialogInterface.OnClickListener {

    public final ObreVoFragment owner;

    public SecondaryClickListener(ObreVoFragment owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SurveyPresenter presenter = owner.presenter;
        if (presenter != null) {
            presenter.selectSecondChoice();
        }
    }
}
