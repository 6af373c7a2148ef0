package helpers

import com.cyrelio.sharedmodels.user.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The signed-in user; logout clears it. */
object CarViewHelpers {
    var user: User? = null
        private set

    @JvmStatic
    fun setUser(user: User?) {
        this.user = user
    }
}

/** Crash reports name the signed-in driver; null clears it. */
fun trackDriverId(driverId: String?) = FirebaseCrashlytics.getInstance().setUserId(driverId ?: "")

fun <T> Collection<T>.containsAny(vararg elements: T) = elements.any { it in this }
