/*
 * Hosts the redirect web view inside a toolbar layout, where the toolbar's navigation button
 * closes the screen.
 */
package com.cyrelio.ui.webView

import android.os.Bundle
import app.binding.ToolbarLayoutBinding
import com.cyrelio.R
import com.cyrelio.ui.BaseActivity
import kotlin.LazyThreadSafetyMode

class RedirectWebViewActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarLayoutBinding.inflate(layoutInflater)
    }
    companion object {
        const val resultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so every close, whether from the toolbar or from a result,
        // slides out to the bottom; 0 means the screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

}
