/*
 * Failure listener for the in-app review flow: the cause is wrapped in a new exception with a
 * fixed message and passed, with the IBG-Surveys tag, to tf.b_2.k.
 */
package surveys;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;

import java.util.Objects;

import review.ReviewReadyCallback;

public final class ReviewFlowFailureListener implements m6.b_2 {
    public final ReviewReadyCallback owner;

    public ReviewFlowFailureListener(ReviewReadyCallback reviewReadyCallback) {
        this.owner = reviewReadyCallback;
    }

    @Override // m6.b_2
    public final void onFailure(Exception exc) {
        ReviewReadyCallback reviewReadyCallback = this.owner;
        Exception exc2 = new Exception("GooglePlay in-app review flow request failed", exc);
        // The cast throws ClassCastException unless owner is a z9_2.
        Objects.requireNonNull((z9_2) reviewReadyCallback);
        tf.b_2.k("IBG-Surveys", "Showing Google Play In-app review failed", exc2);
    }
}
