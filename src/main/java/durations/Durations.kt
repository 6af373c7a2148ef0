package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * kotlin.time.Duration for Java callers, which hold a Duration as its raw long (the form that
 * ModelMapper.toDuration returns). The JvmName annotations keep the names unmangled, so Java
 * passes and receives plain longs.
 */
class Durations private constructor() {
    companion object {
        @JvmStatic
        @JvmName("plus")
        fun plus(first: Duration, second: Duration): Duration = first + second

        @JvmStatic
        @JvmName("toDouble")
        fun toDouble(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)

        @JvmStatic
        @JvmName("wholeSeconds")
        fun wholeSeconds(duration: Duration): Long = duration.inWholeSeconds

        /** The nanoseconds left after wholeSeconds, with the same sign. */
        @JvmStatic
        @JvmName("nanosComponent")
        fun nanosComponent(duration: Duration): Long = duration.toComponents { _, nanoseconds -> nanoseconds.toLong() }
    }
}
