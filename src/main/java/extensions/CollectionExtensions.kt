package extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import helpers.containsAny

fun <T> Collection<T>.isAnyOf(vararg elements: T) = containsAny(*elements)

/** Crash reports name the user who logged in. */
fun onUserLoggedIn(userId: String) = FirebaseCrashlytics.getInstance().setUserId(userId)
