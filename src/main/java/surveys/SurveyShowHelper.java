/*
 * Posts follow-up work to the main thread after a survey is shown or dismissed, and reports
 * whether the surveys feature is enabled. The two post methods are identical: each posted runnable
 * reads SurveyState.value and checks that SurveyManager.getInstance() is non-null. Failures go to
 * tf.b_2.k with the same message.
 */
package surveys;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Feature;

import manager.SurveyManager;
import manager.SurveyState;
import settings.FeatureAvailability;

import java.util.Objects;

public final class SurveyShowHelper {
    public static void postAfterSurveyShown() {
        // The outer catch covers only creating the Handler and posting. The runnable runs later on
        // the main thread, so its own failures go through the inner catch.
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        int i = SurveyState.value;
                        Objects.requireNonNull(SurveyManager.getInstance());
                    } catch (Exception e2) {
                        tf.b_2.k("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e2);
                    }
                }
            });
        } catch (Exception e) {
            tf.b_2.k("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static void postAfterSurveyDismissed() {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        int i = SurveyState.value;
                        Objects.requireNonNull(SurveyManager.getInstance());
                    } catch (Exception e2) {
                        tf.b_2.k("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e2);
                    }
                }
            });
        } catch (Exception e) {
            tf.b_2.k("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static boolean isSurveysEnabled() {
        // Only the ENABLED state counts; any other state yields false.
        return FeatureAvailability.getFeatureState(Feature.SURVEYS) == Feature.State.ENABLED;
    }
}
