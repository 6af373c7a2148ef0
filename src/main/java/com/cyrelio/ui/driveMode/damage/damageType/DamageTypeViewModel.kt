/*
 * Holds the damage-type screen's state: a fixed list of four damage types in set order, a selected
 * type starting as null, and a separately held name.
 */
package com.cyrelio.ui.driveMode.damage.damageType

import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class DamageTypeViewModel : BaseViewModel() {

    val damageTypes = listOf(
        CarDamage.Type.DENT,
        CarDamage.Type.SCRATCH,
        CarDamage.Type.WINDOW,
        CarDamage.Type.OTHER
    )
    var selectedDamageType: CarDamage.Type? by NotifyingProperty(null)
    /**
     * Plain property, so unlike the selected type it is not wrapped in NotifyingProperty.
     */
    var selectedDamageName: String? = null
}
