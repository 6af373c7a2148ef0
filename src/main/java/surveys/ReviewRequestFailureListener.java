/*
 * Failure listener for the review-info request: the cause is wrapped with a fixed message and
 * handed, tagged IBG-Surveys, to tf.b_2.k.
 */
package surveys;

import obrevo.ReviewRequestState;

import java.util.Objects;

import review.ReviewRequestCallback;

public final class ReviewRequestFailureListener implements m6.b_2 {
    public final ReviewRequestCallback owner;

    public ReviewRequestFailureListener(ReviewRequestCallback reviewRequestCallback) {
        this.owner = reviewRequestCallback;
    }

    @Override // m6.b_2
    public final void onFailure(Exception exc) {
        ReviewRequestCallback reviewRequestCallback = this.owner;
        Exception exc2 = new Exception("GooglePlay in-app review request failed", exc);
        // The cast requires owner to be a ReviewRequestState; any other callback type throws
        // ClassCastException here, before anything reaches tf.b_2.k.
        Objects.requireNonNull((ReviewRequestState) reviewRequestCallback);
        tf.b_2.k("IBG-Surveys", "Requesting Google Play In-app review failed", exc2);
    }
}
