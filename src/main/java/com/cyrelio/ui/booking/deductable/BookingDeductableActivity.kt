/*
 * Shows the deductible screen by lazily inflating content_deductable and setting it as the content
 * view with a green status bar. Closing the screen slides it out toward the bottom.
 */
package com.cyrelio.ui.booking.deductable

import android.os.Bundle
import com.cyrelio.R
import com.cyrelio.databinding.ContentDeductableBinding
import com.cyrelio.ui.BaseActivity
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle

class BookingDeductableActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ContentDeductableBinding.bind(layoutInflater.inflate(R.layout.content_deductable, null, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyStatusBarStyle(this, StatusBarStyle.GREEN)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this exit animation applies to this screen; the 0 enter
        // argument gives the revealed screen no animation.
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }
}
