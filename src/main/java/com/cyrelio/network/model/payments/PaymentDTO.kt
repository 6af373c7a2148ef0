/*
 * Gson body for a payment request: customerId is required, and every other field defaults to null,
 * so a caller sets only the fields a given payment needs.
 */
package com.cyrelio.network.model.payments

import com.google.gson.annotations.SerializedName as b_2

data class PaymentDTO(
    @field:b_2("BrowserAcceptHeader") private val browserAcceptHeader: String? = null,
    @field:b_2("BrowserUserAgent") private val browserUserAgent: String? = null,
    @field:b_2("ClientIp") private val clientIp: String? = null,
    @field:b_2("customerId") val customerId: String,
    @field:b_2("iban") val iban: String? = null,
    @field:b_2("md") val md: String? = null,
    @field:b_2("organisationId") val organisationId: String? = null,
    @field:b_2("directAmount") private var directAmount: Int? = null,
    @field:b_2("depositAmount") private val depositAmount: Int? = null,
    @field:b_2("paymentData") val paymentData: String? = null,
    @field:b_2("paymentType") val paymentType: String? = null,
    @field:b_2("RedirectUrl") private val redirectUrl: String? = null,
    @field:b_2("UserAgent") private var userAgent: String? = null,
) {

    /**
     * Fixed values matching the redirect, md, client IP, browser and user-agent fields above.
     */
    companion object {
        const val REDIRECT_URL = "nl.example://payment/done"
        const val MD = ""
        const val CLIENT_IP = "123.123.169.123"
        const val BROWSER_USER_AGENT =
            "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:49.0) Gecko/20100101 Firefox/49.0"
        const val BROWSER_ACCEPT_HEADER =
            "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
        const val USER_AGENT_PREFIX = "app"
    }
}
