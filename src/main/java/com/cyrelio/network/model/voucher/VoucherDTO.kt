package com.cyrelio.network.model.voucher

import f8.b

data class VoucherDTO(
    @b("VoucherValidationResult")
    val voucherValidationResult: String,
    @b("VoucherValueAmount")
    val voucherValueAmount: Double
)
