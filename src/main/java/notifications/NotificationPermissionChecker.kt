package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may show notifications: the user's system setting for the app. */
class NotificationPermissionChecker(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
