/*
 * Shows either raw HTML or a URL from the activity's intent in a JavaScript-enabled WebView and
 * watches navigations for the app's custom scheme. A payment-done link returns the trxid and ec
 * query values with result code 301. Any other link with the scheme returns the result query value
 * with code 300. Both cases then finish the activity, and all other navigations get the default
 * WebViewClient handling.
 */
package com.cyrelio.ui.webView

import android.annotation.SuppressLint
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment

class RedirectWebViewFragment : BaseFragment(R.layout.fragment_web_view) {

    private val binding by FragmentBindings.viewBinding(this, WebViewBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Inline HTML wins when both extras are present; with neither, the throw below crashes the
        // screen.
        val dataToDisplay = requireActivity().intent.getStringExtra("data_key")
        val urlToDisplay = requireActivity().intent.getStringExtra("url_key")
        when {
            dataToDisplay != null -> {
                // With a null base URL, relative links inside the HTML have nothing to resolve
                // against.
                binding.root.loadDataWithBaseURL(null, dataToDisplay, "text/html", "UTF-8", null)
            }
            urlToDisplay != null -> {
                binding.root.loadUrl(urlToDisplay)
            }
            else -> {
                throw IllegalStateException("data or url is required")
            }
        }

        binding.root.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // This check must come before the generic scheme check, because every payment-done
                // URL also contains the bare scheme and would otherwise be reported with code 300.
                if (request?.url.toString().contains("example.carshare://payment/done", ignoreCase = true)) {
                    val sanitizer = UrlQuerySanitizer()
                    // Without this flag, UrlQuerySanitizer drops parameters that were not
                    // registered in advance, and getValue would return null.
                    sanitizer.allowUnregisteredParamaters = true
                    val url = request?.url
                    sanitizer.parseUrl(url.toString())

                    // For example, ...payment/done?trxid=42&ec=7 gives transactionID "42" and
                    // ecResult "7"; a missing parameter gives null.
                    val transactionID = sanitizer.getValue("trxid")
                    val ecResult = sanitizer.getValue("ec")

                    val intent = Intent()
                    intent.putExtra("transaction_result", transactionID)
                    intent.putExtra("ec_result", ecResult)
                    requireActivity().setResult(301, intent)
                    requireActivity().finish()
                    // Returning true stops the WebView from trying to load the custom-scheme URL
                    // itself.
                    return true
                } else if (request?.url.toString().contains("example.carshare://", ignoreCase = true)) {
                    val sanitizer = UrlQuerySanitizer()
                    sanitizer.allowUnregisteredParamaters = true
                    val url = request?.url
                    sanitizer.parseUrl(url.toString())
                    val transactionResult = sanitizer.getValue("result")

                    val intent = Intent()
                    intent.putExtra("result_key", transactionResult)
                    requireActivity().setResult(300, intent)
                    requireActivity().finish()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
