/*
 * Three fixed road-trip lengths as parcelable singletons. Each gives a span and a deadline fifteen
 * minutes after the moment it is read.
 */
package com.cyrelio.sharedmodels.booking

import android.os.Parcelable
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import kotlinx.parcelize.Parcelize

sealed class RoadTrip : Parcelable {
    abstract val duration: Duration
    abstract val deadline: Instant

    /**
     * Multiplies the count by the span's whole hours, and a null count counts as zero. For
     * example, Week with 2.0 gives 2.0 × 168 = 336.0.
     */
    fun hoursFor(days: Double?): Double = (days ?: 0.0) * duration.inWholeHours.toDouble()

    @Parcelize
    object Day : RoadTrip() {
        override val duration: Duration
            get() = 24.hours
        // This is a getter, so it is recomputed on every read and two reads give different
        // instants.
        override val deadline: Instant
            get() = Instant.now() + 15.minutes.toJavaDuration()
    }

    @Parcelize
    object TwoDay : RoadTrip() {
        override val duration: Duration
            get() = 48.hours
        override val deadline: Instant
            get() = Instant.now() + 15.minutes.toJavaDuration()
    }

    @Parcelize
    object Week : RoadTrip() {
        override val duration: Duration
            get() = 7.days
        override val deadline: Instant
            get() = Instant.now() + 15.minutes.toJavaDuration()
    }
}
