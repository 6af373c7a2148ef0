/*
 * Pairs an account user with its driver record under the User and Driver keys.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class UserDriverDTO(
    @SerializedName("User") var user: AccountUserDTO,
    @SerializedName("Driver") var driver: DriverDTO
)
