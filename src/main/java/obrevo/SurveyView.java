/*
 * Screen operations SurveyPresenter calls on its view, hosted by a Fragment through ViewHost; each
 * method shows a survey step, a dialog or a closing screen.
 */
package obrevo;

import androidx.fragment.app.Fragment;

import app.ui.screen.ViewHost;

import com.instabug.survey.models.Survey;

public interface SurveyView extends ViewHost<Fragment> {

    void showRatingPrompt(Survey survey);

    void showAlertPrompt(String title, String cancel, String ok, String discard);

    void showConfirmation(String title, String cancel, String submit);

    void showThankYou(Survey survey);

    void showSurveyCompleted(Survey survey);

    void showSurvey(Survey survey);

    void showSurveyQuestion(Survey survey);
}
