/*
 * Holds a status string and an error message that may be null.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as b_2

data class PaymentStatusDTO(
    @b_2("status")
    val status: String,
    @b_2("errorMessage")
    val errorMessage: String?
)
