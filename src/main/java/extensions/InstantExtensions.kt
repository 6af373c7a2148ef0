package extensions

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toJavaDuration

/** This instant moved forward by the duration (backward for a negative one). */
fun Instant.plusDuration(duration: Duration): Instant = plus(duration.toJavaDuration())

/** The instant the duration after the given one. */
fun offsetBy(instant: Instant, duration: Duration): Instant = instant.plusDuration(duration)
