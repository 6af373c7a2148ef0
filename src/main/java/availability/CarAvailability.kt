package availability

import org.threeten.extra.Interval

/**
 * Whether a car can be booked for the selected times: AVAILABLE, NotAvailable with the interval it
 * can be had for instead, or UNKNOWN while its availability has not loaded.
 */
sealed class CarAvailability {
    object AVAILABLE : CarAvailability()

    object UNKNOWN : CarAvailability()

    data class NotAvailable(val interval: Interval) : CarAvailability()
}
