/*
 * Completion listener for the in-app review flow that ignores the task and passes a fixed ready
 * message, tagged IBG-Surveys, to tf.b_2.g; the callback is only cast to z9_2 and null-checked.
 */
package surveys;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;

import java.util.Objects;

import m6.n_2;
import review.ReviewReadyCallback;

public final class ReviewReadyListener implements m6.a_2<Void> {
    public final ReviewReadyCallback surveyHost;

    public ReviewReadyListener(ReviewReadyCallback reviewReadyCallback) {
        this.surveyHost = reviewReadyCallback;
    }

    @Override // m6.a_2
    public final void a(n_2 task) {
        Objects.requireNonNull((z9_2) this.surveyHost);
        tf.b_2.g("IBG-Surveys", "Google Play In-app review ready to show");
    }
}
