/*
 * Shows survey dialogs for SurveyPresenter, each a two-button dialog built through DialogHelper
 * whose buttons call back into the presenter. Nothing is shown while getActivity() returns null,
 * that is, while the fragment is not attached.
 */
package obrevo;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import dialogs.DialogHelper;

public class ObreVoFragment extends SurveyBaseFragment {

    public static final int INITIAL_STATE = 0;

    @Override
    public final void showConfirmation(final String title, final String message, final String str_on) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogHelper.show(activity, title, message,
                    str_on, new PrimaryClickListener(this), new SecondaryClickListener(this));
        }
    }

    @Override
    public final void showAlertPrompt(final String str, final String str_off, String str_on, String str_off2) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogHelper.show(activity, str_off, str_on,
                    str_off2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SurveyPresenter presenter = ObreVoFragment.this.presenter;
                            if (presenter != null) {
                                presenter.advanceSurvey();
                            }
                        }
                    },

                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SurveyPresenter presenter = ObreVoFragment.this.presenter;
                            if (presenter != null) {
                                presenter.selectFirstChoice();
                            }
                        }
                    }

            );
        }
    }
}
