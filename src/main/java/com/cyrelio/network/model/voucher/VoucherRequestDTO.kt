/*
 * Gson serializes this as the voucher-code request body.
 */
package com.cyrelio.network.model.voucher

import com.google.gson.annotations.SerializedName as b

data class VoucherRequestDTO(
    @b("voucherCode")
    val voucherCode: String
)
