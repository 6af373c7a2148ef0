/*
 * Gson maps the service's PascalCase voucher-check result fields onto these properties.
 */
package com.cyrelio.network.model.voucher

import com.google.gson.annotations.SerializedName as b

data class VoucherDTO(
    @b("VoucherValidationResult")
    val voucherValidationResult: String,
    @b("VoucherValueAmount")
    val voucherValueAmount: Double
)
