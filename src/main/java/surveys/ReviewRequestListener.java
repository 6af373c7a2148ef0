/*
 * Completion listener for the review-info request. When task.d() is true, it stores the task's
 * result on the ReviewRequestState's enclosing object; otherwise it builds a failure exception.
 * Every exception thrown along either path is caught.
 */
package surveys;

import androidx.camera.camera2.internal.u_2;

import com.google.android.play.core.review.ReviewInfo;

import obrevo.ReviewRequestState;

import m6.n_2;
import review.ReviewRequestCallback;

public final class ReviewRequestListener implements m6.a_2<ReviewInfo> {
    public final ReviewRequestCallback owner;

    public ReviewRequestListener(ReviewRequestCallback reviewRequestCallback) {
        this.owner = reviewRequestCallback;
    }

    @Override // m6.a_2
    public final void a(n_2 task) {
        try {
            if (task.d()) {
                // The value from task.c() is cast to ReviewInfo and replaces the enclosing
                // object's reviewInfo. Owner must be a ReviewRequestState, or the cast throws and
                // lands in the catch below.
                ReviewInfo info = (ReviewInfo) task.c();
                ((ReviewRequestState) this.owner).this$0.reviewInfo = info;
                tf.b_2.g("IBG-Surveys", "Google Play In-app review task succeeded");
            } else {
                ReviewRequestCallback reviewRequestCallback = this.owner;
                Exception exc = new Exception("GooglePlay in-app review task did not succeed, result: " + task.c());
                ((ReviewRequestState) reviewRequestCallback).getClass();
                tf.b_2.k("IBG-Surveys", "Requesting Google Play In-app review failed", exc);
            }
        } catch (Exception e) {
            // Exceptions from the casts or the task calls stop here, so none propagates out of the
            // listener.
            u_2.e(e, android.support.v4.media.c_2.e("Couldn't get GooglePlay in-app review request result"), "IBG-Surveys");
        }
    }
}
