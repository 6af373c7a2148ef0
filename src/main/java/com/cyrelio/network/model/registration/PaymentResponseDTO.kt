/*
 * Holds a payment reply that carries 3-D Secure redirect fields, and builds from them an HTML page
 * that submits a POST form to issuerUrl when it loads. redirectHtml HTML-escapes each value with
 * TextUtils, so quotes or angle brackets cannot end a value attribute early. String.format then
 * fills the four %s slots of the template.
 */
package com.cyrelio.network.model.registration

import android.text.TextUtils

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except resultCode feeds redirectHtml; resultCode is nullable and is not used by the
 * page.
 */
data class PaymentResponseDTO(
    @b_2("issuerUrl")
    val issuerUrl: String,
    @b_2("md")
    val md: String,
    @b_2("paRequest")
    val paRequest: String,
    @b_2("ResultCode")
    val resultCode: String?,
    @b_2("TermUrl")
    val termUrl: String
) {
    // Page that posts the 3-D Secure data to the issuer as soon as it loads
    val redirectHtml: String
        get() = HTML_PAGE_FORMAT.format(
            TextUtils.htmlEncode(issuerUrl),
            TextUtils.htmlEncode(paRequest),
            TextUtils.htmlEncode(md),
            TextUtils.htmlEncode(termUrl)
        )

    companion object {
        // The slots fill in order as action, PaReq, MD and TermUrl, so redirectHtml must pass its
        // arguments in that same order. Without JavaScript, the noscript block shows a continue
        // button that submits the form instead.
        private const val HTML_PAGE_FORMAT =
            "<html> <head> \n" +
                "<meta charset=\"utf-8\"> \n" +
                "<title>Adyen - Create 3D Secure Payment</title> </head> \n" +
                "<body onload=\"document.getElementById('3dform').submit();\">" +
                "<form method=\"POST\" id=\"3dform\" action=\"%s\"> \n" +
                "<input type=\"hidden\" name=\"PaReq\" value=\"%s\" / > \n" +
                "<input type=\"hidden\" name=\"MD\" value=\"%s\" /> \n" +
                "<input type=\"hidden\" name=\"TermUrl\" value=\"%s\" /> \n" +
                "<noscript> <br> <br> \n" +
                "<div style=\"text-align: center\"><h1>Processing your 3-D Secure Transaction</h1>" +
                "<p>Please click continue to continue the processing of your 3-D Secure transaction.</p>" +
                " <input type=\"submit\" class=\"button\" value=\"continue\" /> \n" +
                "</div> </noscript> \n" +
                "</form> </body> \n" +
                "</html> "
    }
}
