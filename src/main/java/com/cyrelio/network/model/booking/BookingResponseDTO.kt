/*
 * Holds one page of bookings with its page index, page size and overall result count.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName as b_2

data class BookingResponseDTO(
    @b_2("page") val page: Int,
    @b_2("pageSize") val pageSize: Int,
    @b_2("totalResults") val totalResults: Int,
    @b_2("results") val results: List<BookingDTO>
)
