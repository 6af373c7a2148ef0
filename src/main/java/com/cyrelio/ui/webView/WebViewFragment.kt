/*
 * Loads the URL from the navigation arguments into a JavaScript-enabled WebView and keeps every
 * navigation inside it.
 */
package com.cyrelio.ui.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import app.binding.WebViewBinding

class WebViewFragment : BaseFragment(R.layout.fragment_web_view) {

    private val args: WebViewArgs by navArgs()
    private val binding by FragmentBindings.viewBinding(this, WebViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.settings.javaScriptEnabled = true
        // The client must be in place so that link clicks are handled by this WebView rather than
        // passed to the system.
        binding.root.webViewClient = PassThroughWebViewClient()
        binding.root.loadUrl(args.url)
    }

    /**
     * Returning false for every request tells the WebView to load each navigation itself, with no
     * URL filtering or scheme handling.
     */
    class PassThroughWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }
    }
}
