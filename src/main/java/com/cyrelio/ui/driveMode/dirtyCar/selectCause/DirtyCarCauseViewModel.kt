/*
 * Holds the four dirty-car causes offered for selection and the cause the user picked, which
 * starts as null.
 */
package com.cyrelio.ui.driveMode.dirtyCar.selectCause

import com.cyrelio.sharedmodels.booking.DirtyCarCause
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class DirtyCarCauseViewModel : BaseViewModel() {
    
    val dirtyCarCauses: List<DirtyCarCause> = listOf(
        DirtyCarCause.TRASH,
        DirtyCarCause.SAND,
        DirtyCarCause.EXTERIOR,
        DirtyCarCause.OTHER
    )
    
    /**
     * Reads and writes of selectedCause go through this property rather than a plain field.
     */
    val selectedCauseState = NotifyingProperty<DirtyCarCause?>(null)
    var selectedCause: DirtyCarCause? by selectedCauseState
}
