/*
 * Final step of the in-app review flow. When the launched review flow finishes, it stores the
 * current time in epoch milliseconds under key_last_app_review_prompt, then resumes the waiting
 * coroutine with whether the task succeeded.
 */
package com.cyrelio;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.time.Instant;

import kotlin.coroutines.Continuation;

import app.util5.AppUtils;

public final class ReviewLaunchCallback implements OnCompleteListener<Void> {

    public final Continuation<Boolean> continuation;
    public final AppReviewManager reviewManager;

    @Override
    public final void onComplete(Task<Void> taskResult) {
        AppUtils.checkParameterIsNotNull(taskResult, "taskResult");
        // The time is written before resuming, on success and on failure alike.
        this.reviewManager.getSharedPreferencesUtil().setValue("key_last_app_review_prompt", Instant.now().toEpochMilli());
        Boolean result = taskResult.isSuccessful();
        this.continuation.resumeWith(result);
    }

    public ReviewLaunchCallback(AppReviewManager reviewManager, Continuation<? super Boolean> continuation) {
        this.reviewManager = reviewManager;
        this.continuation = (Continuation<Boolean>) continuation;
    }
}
