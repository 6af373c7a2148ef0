/*
 * Models a distance matrix response with a status, an optional error message, the origin and
 * destination address lists, and rows of elements; b_2 maps the snake_case keys.
 */
package com.cyrelio.network.model.directions

import com.google.gson.annotations.SerializedName as b_2

data class DistanceMatrixDTO(
    val status: String,
    @field:b_2("error_message")
    val errorMessage: String?,
    @field:b_2("origin_addresses")
    val originAddresses: List<String>,
    @field:b_2("destination_addresses")
    val destinationAddresses: List<String>,

    val rows: List<RowDTO>,
) {
    /**
     * Each row holds a list of elements, and each element has its own status, duration and
     * distance.
     */
    data class RowDTO(
        val elements: List<Element>
    ) {
        data class Element(
            val status: String,
            val duration: DurationDTO,
            val distance: DistanceDTO,
        )
    }
}
