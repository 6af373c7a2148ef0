/*
 * Adds close-button, tap and swipe handling to survey fragments. onViewReady shows the close
 * button and attaches touch handling to the dialog container only when the survey's N() is true.
 * onTouch hides the keyboard, passes the event to SwipeTouchHandler and to a lazily built
 * GestureDetector whose vertical swipes reuse the base swipe callbacks. onResume sets the view
 * mode for partial surveys and resets the handler's static touch state.
 */
package app.survey.fragments;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrelio.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.g_2;

import gestures.SwipeGestureListener;
import gestures.SwipeTouchHandler;
import keyboard.KeyboardUtils;
import mcq.McqQuestionFragment;
import nps.NpsQuestionFragment;
import partial.PartialSurveyFragment;
import rating.StarRatingFragment;
import survey.SurveyPresenter;
import text.TextQuestionFragment;

public abstract class GestureSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {

    public ImageView closeButton;
    public GestureDetector gestureDetector;

    @Override
    public void onViewReady(View view, Bundle bundle) {
        super.onViewReady(view, bundle);

        closeButton = (ImageView) findView(R.id.survey_partial_close_btn);
        // The close button is configured only when both it and the survey exist; otherwise its
        // inflated visibility is kept.
        if (closeButton != null && survey != null) {
            if (survey.N()) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        if (dialogContainer != null) {
            if (survey != null && survey.N()) {
                dialogContainer.setOnTouchListener(this);
            }

            // The click listener is set even when N() is false, so the container still reacts to
            // taps without swipe handling.
            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public final boolean isDialog() {
        // The result also decides whether BaseSurveyFragment rotates the view for RTL and is
        // passed to SwipeTouchHandler on each touch.
        return this instanceof PartialSurveyFragment
                || this instanceof McqQuestionFragment
                || this instanceof StarRatingFragment
                || this instanceof TextQuestionFragment;
    }

    @Override
    public void onClick(View v) {
        if (survey == null) {
            return;
        }

        int resId = v.getId();

        // The three id checks are separate ifs, but each view has a distinct id, so at most one
        // branch runs per click.
        if (resId == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        }

        if (resId == R.id.instabug_survey_dialog_container) {
            showSurveyFragment(survey, false);
        }

        // Tapping the question reopens the survey unless the activity's presenter is already in
        // SECONDARY mode; with no presenter the mode counts as PRIMARY.
        if (resId == R.id.instabug_text_view_question && getActivity() != null) {
            g_2 surveyMode = g_2.PRIMARY;
            if (((SurveyActivity) getActivity()).d != null) {
                surveyMode = ((SurveyPresenter) ((SurveyActivity) getActivity()).d).viewType;
            }
            if (surveyMode != g_2.SECONDARY) {
                showSurveyFragment(survey, false);
            }
        }
    }

    /**
     * Closes the given survey from this fragment.
     */
    public void dismissSurvey(Survey survey) {
        if (getActivity() != null) {
            // An NPS fragment whose survey satisfies R() goes through the activity's f; otherwise
            // the presenter dismisses, and nothing happens if the presenter is null.
            if (survey.R() && this instanceof NpsQuestionFragment) {
                ((SurveyActivity) getActivity()).f(survey);
            } else {
                SurveyPresenter presenter = (SurveyPresenter) ((SurveyActivity) getActivity()).d;
                if (presenter != null) {
                    presenter.dismissSurvey(survey);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (survey == null) return;
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }

        // Partial fragments switch to PRIMARY when W() is true and to PARTIAL otherwise; other
        // subclasses leave the mode unchanged.
        if (this instanceof PartialSurveyFragment) {
            if (survey.W()) {
                ((SurveyActivity) getActivity()).y0(g_2.PRIMARY, true);
            } else {
                ((SurveyActivity) getActivity()).y0(g_2.PARTIAL, false);
            }
        }

        // These static values persist across fragment instances, so each resume resets the tracked
        // pointer and Y position to -1.
        SwipeTouchHandler.lastTouchPointerId = -1;
        SwipeTouchHandler.lastTouchY = -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getActivity() == null) return false;

        KeyboardUtils.hideKeyboard(getActivity());
        SwipeTouchHandler.handleTouch(v, event, isDialog(), false, this);

        // The detector is built on the first touch and then reused; with no context it stays null
        // and only SwipeTouchHandler sees the event. Left, right and tap gestures are ignored.
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.Callback() {
                @Override
                public void onSwipeLeft() {
                }

                @Override
                public void onSwipeDown() {
                    GestureSurveyFragment.this.onSwipeDown();
                }

                @Override
                public void onSwipeRight() {
                }

                @Override
                public void onSwipeUp() {
                    GestureSurveyFragment.this.onSwipeUp();
                }

                @Override
                public void onTap() {
                }
            }));
        }

        if (gestureDetector != null) gestureDetector.onTouchEvent(event);
        // Returning true consumes the event, so the container's own click handling does not run
        // for touches that reach this listener.
        return true;
    }

}
