/*
 * Culture record; unlike the other models, its properties carry no JsonKey annotations.
 */
package com.cyrelio.network.model.language

data class CultureDTO(
    val cultureId: String,
    val defaultCultureCode: String,
    val englishName: String,
    val nativeName: String
)
