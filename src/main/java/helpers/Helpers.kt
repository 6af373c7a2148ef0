package helpers

import android.widget.ImageView
import coil.load
import com.cyrelio.sharedmodels.user.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Car pictures, and the signed-in user whose details the car views show. */
object CarViewHelpers {
    var user: User? = null
        private set

    @JvmStatic
    fun setUser(user: User?) {
        this.user = user
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        imageView.load(url)
    }
}

/** Crash reports name the signed-in driver; null clears it. */
fun trackDriverId(driverId: String?) = FirebaseCrashlytics.getInstance().setUserId(driverId ?: "")

fun <T> Collection<T>.containsAny(vararg elements: T) = elements.any { it in this }
