package drivemode

import com.cyrelio.ui.BaseViewModel

/**
 * The view model that BaseDriveModeFragment scopes to the drive mode navigation graph, so that all
 * drive mode screens share one instance. It holds no state of its own.
 */
class DriveModeViewModel : BaseViewModel()
