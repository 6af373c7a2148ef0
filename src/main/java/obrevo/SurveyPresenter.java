/*
 * Steps a Survey through dialogs and screens on a SurveyView and can open a Play in-app review.
 * When their size checks pass, the public methods call d on an entry of survey.q() with one of
 * that entry's h() values and then ask the view for a screen. ObreVoFragment's dialog buttons call
 * these methods, and advanceSurvey can open the confirmation dialog whose buttons lead to
 * submitAndFinish or selectSecondChoice. The view sits behind a WeakReference, so each use fetches
 * it again and null-checks it.
 */
package obrevo;

import androidx.camera.camera2.internal.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.google.android.play.core.review.ReviewInfo;
import com.instabug.survey.models.Survey;

import surveystate.SurveyState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import playtasks.ListenerExecutors;
import playtasks.ReviewTask;

import reviewcallbacks.ReviewRequestCallback;

import surveys.ReviewFlowFailureListener;
import surveys.ReviewReadyListener;
import surveys.ReviewRequestFailureListener;
import surveys.ReviewRequestListener;

import mvp.BasePresenter;

public final class SurveyPresenter extends BasePresenter {
    /**
     * advanceSurvey launches the review flow only while this is non-null.
     */
    public ReviewInfo reviewInfo = null;
    public Survey survey;

    public SurveyPresenter(SurveyView surveyView, Survey survey) {
        super(surveyView);
        this.survey = survey;
        // The review request starts only if survey.O() is true and the view has a context with an
        // activity.
        if (survey.O() && surveyView.getViewContext() != null && surveyView.getViewContext().getActivity() != null) {
            final FragmentActivity activity = surveyView.getViewContext().getActivity();

            final ReviewRequestCallback reviewCallback = new ReviewRequestCallback() {
            };


            // Failure listeners run on ListenerExecutors.EXECUTOR; an exception while setting up
            // the request is caught, so construction still completes.
            try {
                ReviewTask requestReviewFlow = ca_2.k(activity).b();

                requestReviewFlow.addListener(new ReviewRequestListener(reviewCallback));
                requestReviewFlow.addFailureListener(ListenerExecutors.EXECUTOR, new ReviewRequestFailureListener(reviewCallback));
            } catch (Exception e2) {
                u_2.e(e2, android.support.v4.media.c_2.e("GooglePlay in-app review request failed due to error: "),
                        "IBG-Surveys");
            }
        }
    }

    public final void advanceSurvey() {
        // Precondition: survey.q() has at least one entry. A null option list skips only this
        // step.
        ArrayList<String> arrayList = survey.q().get(0).h();
        if (arrayList != null) {
            survey.q().get(0).d(arrayList.get(0));
        }
        if (SurveyState.isActive()) {
            if (survey.O()) {
                SurveyView owner = (SurveyView) ((WeakReference) viewRef).get();
                if (owner != null) {
                    Survey survey = this.survey;
                    if (survey != null) {
                        owner.showSurvey(survey);
                    }
                }
                // The view is fetched again after showSurvey; the launch also needs reviewInfo and
                // an activity, and exceptions from it are caught.
                final SurveyView owner1 = (SurveyView) ((WeakReference) viewRef).get();
                if (owner1 != null && reviewInfo != null && owner1.getViewContext() != null && ((Fragment) owner1.getViewContext()).getActivity() != null) {
                    final FragmentActivity activity = ((Fragment) owner1.getViewContext()).getActivity();
                    ReviewInfo reviewInfo = this.reviewInfo;
                    final z9_2 launchCallback = new z9_2();
                    try {
                        ReviewTask launchReviewFlow = ca_2.k(activity).a(activity, reviewInfo);
                        launchReviewFlow.addListener(new ReviewReadyListener(launchCallback));
                        launchReviewFlow.addFailureListener(ListenerExecutors.EXECUTOR, new ReviewFlowFailureListener(launchCallback));
                    } catch (Exception e2) {
                        u_2.e(e2, android.support.v4.media.c_2.e("GooglePlay in-app review request failed due to error: "),
                                "IBG-Surveys");
                    }
                }
            } else {
                // Example: with two entries whose second has options [a, b], showConfirmation gets
                // that entry's j(), a and b; fewer entries or options show nothing.
                ArrayList<com.instabug.survey.models.b_2> questions = survey.q();
                if (questions != null && questions.size() >= 2) {
                    com.instabug.survey.models.b_2 secondQuestion = questions.get(1);
                    SurveyView owner2 = (SurveyView) ((WeakReference) viewRef).get();
                    if (owner2 != null && secondQuestion != null && secondQuestion.h() != null && secondQuestion.h().size() >= 2) {
                        owner2.showConfirmation(secondQuestion.j(), secondQuestion.h().get(0), secondQuestion.h().get(1));
                    }
                }
            }
        } else {
            // When inactive, the first entry gets its first option and the rating prompt is shown;
            // a null or empty q() or option list shows nothing.
            List<com.instabug.survey.models.b_2> questions = survey.q();
            if (questions != null && !questions.isEmpty()) {
                List<String> strings = questions.get(0).h();
                if (strings != null && !strings.isEmpty()) {
                    ((com.instabug.survey.models.b_2) questions.get(0)).d(strings.get(0));
                    SurveyView owner1 = (SurveyView) ((WeakReference) viewRef).get();
                    if (owner1 != null) {
                        owner1.showRatingPrompt(survey);
                    }
                }
            }
        }
    }

    /**
     * Acts only with at least two entries, two or more options on the first and a non-empty list
     * on the second; it then gives the second entry its option at index 1 and shows the question
     * screen.
     */
    public final void selectSecondChoice() {
        List<com.instabug.survey.models.b_2> questions = survey.q();
        if (questions != null && questions.size() >= 2) {
            List<String> firstOptions = survey.q().get(0).h();
            if (firstOptions != null && firstOptions.size() >= 2) {
                if (survey.q().get(1).h() != null && !((com.instabug.survey.models.b_2) survey.q().get(1)).h().isEmpty()) {
                    survey.q().get(1).d((String) survey.q().get(1).h().get(1));
                    SurveyView owner = (SurveyView) ((WeakReference) viewRef).get();
                    if (owner != null) {
                        owner.showSurveyQuestion(survey);
                    }
                }
            }
        }
    }

    /**
     * With at least two entries and a non-empty first option list, the second entry gets its first
     * option, or the method returns early when the second has none. Otherwise no option is set;
     * for example, a single-entry survey goes straight to survey.d() and showSurveyCompleted.
     */
    public final void submitAndFinish() {
        List questions = survey.q();
        if (questions != null && questions.size() >= 2) {
            List<String> firstOptions = survey.q().get(0).h();
            if (firstOptions != null && !firstOptions.isEmpty()) {
                if (survey.q().get(1).h() != null && !((com.instabug.survey.models.b_2) survey.q().get(1)).h().isEmpty()) {
                    survey.q().get(1).d((String) survey.q().get(1).h().get(0));
                } else {
                    return;
                }
            }
        }
        survey.d();
        SurveyView owner = (SurveyView) ((WeakReference) viewRef).get();
        if (owner != null) {
            owner.showSurveyCompleted(survey);
        }
    }

    /**
     * Gives the first entry its option at index 1 and shows the thank-you screen; a null or empty
     * q(), a null first entry or fewer than two options changes nothing.
     */
    public final void selectFirstChoice() {
        ArrayList<com.instabug.survey.models.b_2> arrayList;
        arrayList = survey.q();
        if (arrayList != null && !arrayList.isEmpty()) {
            com.instabug.survey.models.b_2 question = survey.q().get(0);
            if (question != null && question.h() != null && question.h().size() >= 2) {
                question.d(question.h().get(1));
                SurveyView owner = (SurveyView) ((WeakReference) viewRef).get();
                if (owner != null) {
                    owner.showThankYou(survey);
                }
            }
        }
    }
}
