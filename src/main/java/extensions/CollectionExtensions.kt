package extensions

import helpers.containsAny
import helpers.trackDriverId

fun <T> Collection<T>.isAnyOf(vararg elements: T) = containsAny(*elements)

/** Crash reports name the user who logged in. */
fun onUserLoggedIn(userId: String) = trackDriverId(userId)
