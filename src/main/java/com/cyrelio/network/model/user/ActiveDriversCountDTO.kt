/*
 * Wraps one integer count read from the JSON key Result.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class ActiveDriversCountDTO(
    @b_2("Result")
    val result: Int,
)
