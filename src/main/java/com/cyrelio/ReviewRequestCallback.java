/*
 * Handles the result of requesting review info. On success it launches the review flow for the
 * held activity and chains a ReviewLaunchCallback that carries the same continuation, so the
 * coroutine is resumed once, either here or in that callback.
 */
package com.cyrelio;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.coroutines.Continuation;

import app.util5.AppUtils;

public final class ReviewRequestCallback implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager reviewFlowClient;
    public final Activity activity;
    public final Continuation<Boolean> continuation;
    public final AppReviewManager appReviewManager;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        AppUtils.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful()) {
            ReviewInfo result = task.getResult();
            AppUtils.requireNotNullWithSuffix(result, "task.result");
            ReviewInfo reviewInfo = result;
            Task<Void> launchTask = this.reviewFlowClient.launchReviewFlow(this.activity, reviewInfo);
            AppUtils.requireNotNullWithSuffix(launchTask, "manager.launchReviewFlow(activity, reviewInfo)");
            // The continuation is not resumed here; the chained callback resumes it and records
            // the prompt time when the flow finishes.
            launchTask.addOnCompleteListener(new ReviewLaunchCallback(this.appReviewManager, this.continuation));
        } else {
            // On a failed request the coroutine gets false at once, no flow is launched and no
            // prompt time is written.
            this.continuation.resumeWith(false);
        }
    }

    public ReviewRequestCallback(ReviewManager reviewFlowClient, Activity activity, Continuation<? super Boolean> continuation, AppReviewManager appReviewManager) {
        this.reviewFlowClient = reviewFlowClient;
        this.activity = activity;
        this.continuation = (Continuation<Boolean>) continuation;
        this.appReviewManager = appReviewManager;
    }
}
