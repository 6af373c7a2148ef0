package deeplink

import com.cyrelio.repository.deeplink.DeeplinkAction

/** The deep-link action the app was opened with, until a screen has handled it. */
class DeeplinkRepository {
    var pendingDeeplink: DeeplinkAction? = null
}
