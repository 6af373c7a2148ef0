/*
 * Holds one car damage record; imageId and typeOfDamage may be null.
 */
package com.cyrelio.network.model.booking

data class CarDamageDTO (
    val locationId: Int,
    val damageId: String,
    val imageId: String?,
    val typeOfDamage: String?
)
