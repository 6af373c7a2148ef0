package deeplink

import com.cyrelio.repository.deeplink.DeeplinkAction

/**
 * The deep link that waits for its screen: the end of a booking, which the end-booking screen
 * drops once it is left.
 */
class DeeplinkRepository {
    var pendingDeeplink: DeeplinkAction? = null
}
