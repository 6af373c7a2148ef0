package com.cyrelio.ui.invitedDriver.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.v
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.databinding.FragmentConfirmationBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.addCard.ScreenClickListener

class InvitedDriverConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {
    private val binding: FragmentConfirmationBinding by z9_2.q(this, FragmentConfirmationBinding::bind)

    /**
     * Resolved on first access only, and requireActivity throws if the fragment is not attached to
     * an activity at that time.
     */
    val hostNavController by lazy {
        v.a(requireActivity(), R.id.nav_host_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar.appBarLayout, showShadow = true)

        // The shared confirmation layout is reduced to a success state: the loading indicator and
        // cancel button are hidden, so continue is the only action.
        with(binding) {
            loadingIndicator.visibility = View.GONE
            confirmationIconView.setImageResource(R.drawable.ic_check_in_circle)
            confirmationTitleText.text = getLocalizedString("invited_driver_success_title")
            confirmationMessageText.text = getLocalizedString("invited_driver_success_subtitle")
            cancelButton.visibility = View.GONE
            confirmButton.text = getLocalizedString("button_continue")
            confirmButton.setOnClickListener(ScreenClickListener(this@InvitedDriverConfirmationFragment, 15))
        }
    }
}
