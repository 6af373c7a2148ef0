/*
 * Id and name pair read from the capitalized JSON keys Id and Name.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName

data class OptionDTO(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String
)
