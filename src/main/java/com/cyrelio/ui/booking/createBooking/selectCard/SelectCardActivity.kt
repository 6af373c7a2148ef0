/*
 * Hosts the card selection screen. It inflates the layout, closes when the toolbar's navigation
 * icon is tapped and sets a translated title; closing slides this screen out at the bottom.
 */
package com.cyrelio.ui.booking.createBooking.selectCard

import android.os.Bundle
import com.cyrelio.R
import com.cyrelio.databinding.ContentSelectCardBinding
import com.cyrelio.ui.BaseActivity

private const val noAnimation = 0

class SelectCardActivity : BaseActivity() {
    private val binding: ContentSelectCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContentSelectCardBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbarTitleTextView.text = repository.translate("create_booking_select_card_title")
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so the transition applies to this close; the zero enter
        // animation leaves the screen underneath unanimated.
        overridePendingTransition(noAnimation, R.anim.slide_bottom_out)
    }
}
