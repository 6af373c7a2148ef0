package drivemode

import com.cyrelio.ui.BaseViewModel

/**
 * What the drive-mode screens share while the ride's graph is open: a new access-card PIN that was
 * just requested, which the screen shown next confirms once.
 */
class DriveModeViewModel : BaseViewModel() {
    var shouldShowRequestPinSuccessNotification = false
}
