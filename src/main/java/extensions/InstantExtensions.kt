package extensions

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import kotlin.time.toKotlinDuration

/** This instant moved forward by the duration (backward for a negative one). */
fun Instant.plusDuration(duration: Duration): Instant = plus(duration.toJavaDuration())

/** The instant the duration after the given one. */
fun offsetBy(instant: Instant, duration: Duration): Instant = instant.plusDuration(duration)

/** The time from start to end (negative when end comes first). */
fun durationBetween(start: Instant, end: Instant): Duration = java.time.Duration.between(start, end).toKotlinDuration()

/** This instant rounded up to the next multiple of the duration counted from the epoch; exact multiples stay. */
fun Instant.roundUpTo(duration: Duration): Instant {
    val step = duration.inWholeMilliseconds
    return Instant.ofEpochMilli(Math.floorDiv(toEpochMilli() + step - 1, step) * step)
}
