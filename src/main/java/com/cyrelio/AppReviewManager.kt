/*
 * Decides whether to launch the Google Play in-app review flow for a placement. It skips when the
 * stored last-prompt time is under 120 days old or the user repository's flags disable that
 * placement. Otherwise it waits two seconds and suspends until ReviewRequestCallback, given the
 * review request's completion, resumes the coroutine.
 */
package com.cyrelio

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.cyrelio.repository.user.UserRepository
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import storage.PreferenceMigrator

class AppReviewManager(
    val userRepository: UserRepository,
    val sharedPreferencesUtil: PreferenceMigrator,
) {
    companion object {
        private const val KEY_LAST_APP_REVIEW_PROMPT = "key_last_app_review_prompt"

        private val DELAY_MINIMUM_BETWEEN_PROMPTS = 120.toDuration(DurationUnit.DAYS)
    }

    enum class AppReviewPrompt {
        DASHBOARD,
        POST_BOOKING,
    }

    suspend fun openReviewPrompt(activity: Activity, prompt: AppReviewPrompt) {
        // Any failure other than cancellation ends the call quietly and never reaches the caller.
        try {
            val lastPrompt = sharedPreferencesUtil.getLongOrNull(KEY_LAST_APP_REVIEW_PROMPT)
            // A prompt stored at time T blocks calls until T plus 120 days in milliseconds,
            // including the exact boundary; with no stored value the check passes.
            if (lastPrompt != null &&
                (lastPrompt + DELAY_MINIMUM_BETWEEN_PROMPTS.inWholeMilliseconds) >=
                Instant.now().toEpochMilli()
            ) {
                return
            }
            val status = userRepository.getAppReviewPromptFeatures()
            val promptEnabled = when (prompt) {
                // A null feature status counts as disabled for either placement.
                AppReviewPrompt.DASHBOARD -> status?.dashboard ?: false
                AppReviewPrompt.POST_BOOKING -> status?.postBooking ?: false
            }
            if (!promptEnabled) {
                return
            }

            // The delay is cancellable, so leaving the calling scope here ends the call through
            // the cancellation branch.
            delay(2000L)

            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            val result = manager.requestReviewFlow()
            // The coroutine resumes only when the callback resumes cont, so the call lasts until
            // the review request completes.
            suspendCoroutine<Boolean> { cont ->
                // Requests a Google Play In-App Review flow from the Google Play Store.
                result.addOnCompleteListener(ReviewRequestCallback(manager, activity, cont, this@AppReviewManager))
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation still reaches the caller rather than being swallowed by the
            // general catch.
            throw e
        } catch (e: Exception) {
            // ignore any other exceptions
        }
    }
}
