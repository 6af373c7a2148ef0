/*
 * Base fragment for survey question screens hosted in SurveyActivity. onCreate takes the survey
 * from the activity, and onViewReady binds the shared question views and mirrors non-dialog
 * layouts for right-to-left locales. Swipe up, and taps handled by subclasses, call
 * showSurveyFragment, which sets the activity's view mode from the question kinds and then
 * replaces the fragment container with a SurveyFragment. Swipe down ends or closes the survey
 * through a SurveyNavigator activity.
 */
package app.survey.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.cyrelio.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.g_2;

import gestures.SwipeTouchHandler;
import nps.NpsQuestionFragment;
import survey.SurveyNavigator;
import app.ui.screen.BaseFragment2;
import util.LocaleUtils;
import util.StateDelegate;

public abstract class BaseSurveyFragment extends BaseFragment2 implements View.OnClickListener, SwipeTouchHandler.SwipeCallback {

    public Survey survey;
    public RelativeLayout dialogContainer;
    public TextView questionText;
    public QuestionFragmentPresenter presenter2;
    public com.instabug.survey.models.b_2 question;
    public View shadowView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            // survey stays null when the host is not a SurveyActivity; the swipe and display
            // handlers return early in that case.
            survey = ((SurveyActivity) getActivity()).h;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // listener is static and outlives this fragment instance, so it is cleared when the
        // fragment is destroyed.
        SwipeTouchHandler.listener = null;
        super.onDestroy();
    }

    @Override
    public void onViewReady(View view, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).B0(false);
        }
        if (getContext() == null) {
            return;
        }
        shadowView = findView(R.id.survey_shadow);
        questionText = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findView(R.id.instabug_survey_dialog_container);

        // A 180-degree rotation flips the full-screen layout for RTL locales; fragments reporting
        // isDialog() keep their orientation.
        if (getContext() != null && !isDialog() && LocaleUtils.isRtl(getContext())) {
            view.setRotation(180);
        }
    }

    public abstract String getFragmentKey();

    public abstract boolean isDialog();

    // region SwipeTouchHandler.SwipeCallback
    @Override
    public final void onSwipeUp() {
        if (survey == null) {
            return;
        }
        showSurveyFragment(survey, false);
    }

    @Override
    public void onSwipeDown() {
        if (survey == null) {
            return;
        }
        // Only an NPS fragment whose survey satisfies R() ends the survey; every other case closes
        // it.
        if (survey.R() && this instanceof NpsQuestionFragment) {
            if (getActivity() instanceof SurveyNavigator) {
                ((SurveyNavigator) getActivity()).endSurvey(survey);
            }
        } else {
            if (getActivity() instanceof SurveyNavigator) {
                ((SurveyNavigator) getActivity()).closeSurvey(survey);
            }
        }
    }
    // endregion

    public final void showSurveyFragment(final Survey survey, final boolean shouldShowKeyboard) {
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }
        // With a null or empty question list the mode is left untouched, but the fragment is still
        // replaced below.
        if (survey != null && survey.q() != null && survey.q().size() > 0) {
            // A survey with F() == 2 or a first question of kind 3 uses PRIMARY. A first question
            // of kind 2 uses PRIMARY, then switches to SECONDARY if any question has another kind;
            // for example, kinds [2, 2] stay PRIMARY and [2, 0] end on SECONDARY. Any other first
            // kind uses SECONDARY.
            if (survey.F() == 2 || survey.q().get(0).k() == 3) {
                ((SurveyActivity) getActivity()).y0(g_2.PRIMARY, true);
            } else if (survey.q().get(0).k() == 2) {
                ((SurveyActivity) getActivity()).y0(g_2.PRIMARY, true);
                boolean hasOtherQuestion = false;
                for (com.instabug.survey.models.b_2 question : survey.q()) {
                    if (question.k() != 2) {
                        hasOtherQuestion = true;
                        break;
                    }
                }
                if (hasOtherQuestion) {
                    ((SurveyActivity) getActivity()).y0(g_2.SECONDARY, true);
                }
            } else {
                ((SurveyActivity) getActivity()).y0(g_2.SECONDARY, true);
            }
        }

        if (getActivity() == null || getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
            // No resumed activity to host the transaction
            return;

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.n(0, 0, 0, 0);

        Bundle bundle = new Bundle();
        // The new SurveyFragment receives the survey as a Serializable argument, together with the
        // keyboard flag.
        bundle.putSerializable("survey", survey);
        bundle.putBoolean("should_show_keyboard", shouldShowKeyboard);

        Fragment surveyFragment = new SurveyFragment();
        surveyFragment.setArguments(bundle);
        fragmentTransaction.l(R.id.instabug_fragment_container, surveyFragment, null);
        fragmentTransaction.f();

    }

    // Limits the question text to three lines where StateDelegate requires it.
    public final void limitQuestionLines() {
        if (getActivity() == null) {
            return;
        }
        if (questionText != null && StateDelegate.shouldLimitLines(getActivity())) {
            questionText.setMaxLines(3);
        }
    }

}
