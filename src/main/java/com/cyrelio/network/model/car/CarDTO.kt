/*
 * Maps a car's JSON record onto strings; the key "class" is bound to class_ because class is a
 * reserved word in Kotlin.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName as JsonName

data class CarDTO(
    @field:JsonName("id")
    val id: String,
    @field:JsonName("license")
    val license: String,
    @field:JsonName("model")
    val model: String,
    @field:JsonName("state")
    val state: String,
    @field:JsonName("class")
    val class_: String,
    @field:JsonName("typeId")
    val typeId: String
)
