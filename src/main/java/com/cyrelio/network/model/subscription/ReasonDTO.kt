/*
 * Gson model of an id and name pair whose wire keys are capitalized.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName

data class ReasonDTO(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String
)
