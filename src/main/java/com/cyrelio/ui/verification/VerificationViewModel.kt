/*
 * Holds the state that the verification screens read: a one-shot error stream, a wrong-phone flag
 * and a 60-second resend countdown. startResendCountdown creates a timer that ticks once a second
 * into resendCountdown, and the timer's onFinish clears both the timer and the value.
 */
package com.cyrelio.ui.verification

import android.os.CountDownTimer
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VerificationViewModel : BaseViewModel() {
    val errors = SingleLiveEvent<String>()

    var wrongPhoneError: Boolean by NotifyingProperty(false)

    var countdownTimer: CountDownTimer? = null
    var resendCountdown: Long? by NotifyingProperty(null)

    // The names the invited-driver and sign-up screens call it by once a code was sent.
    fun navigateNext() = startResendCountdown()
    fun moveToCodeStep() = startResendCountdown()

    fun startResendCountdown() {
        // A call while a countdown is running does nothing, so the 60 seconds never restart early;
        // only onFinish setting the timer back to null lets a new countdown begin.
        if (countdownTimer == null) {
            countdownTimer = object : CountDownTimer(
                60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            ) {

                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds are truncated, for example 42,500 ms left gives 42.
                    resendCountdown = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                }

                override fun onFinish() {
                    countdownTimer = null
                    resendCountdown = null
                }
            }
            countdownTimer!!.start()
        }
    }
}
