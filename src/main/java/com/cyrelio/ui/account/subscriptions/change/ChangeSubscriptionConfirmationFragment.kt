package com.cyrelio.ui.account.subscriptions.change

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.account.cards.AccountCardsClickListener
import app.binding.FragmentConfirmationBinding

class ChangeSubscriptionConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {

    private val args by navArgs<ChangeSubscriptionConfirmationFragmentArgs>()
    private val binding by z9_2.q(this, FragmentConfirmationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar.appBarLayout, null, null, null, true)

        // This screen only confirms a completed change, so no loading state is shown.
        binding.loadingIndicator.setVisibility(View.GONE)
        binding.confirmationIconView.setImageResource(R.drawable.ic_check_in_circle)
        binding.confirmationTitleText.text = getLocalizedString("change_subscription_confirmation_title")
        // args.value is passed into the localized subtitle as its argument.
        binding.confirmationMessageText.text = getLocalizedString("change_subscription_confirmation_subtitle", args.value)
        // Only one action remains: the confirm button, relabelled as Continue.
        binding.cancelButton.setVisibility(View.GONE)
        binding.confirmButton.text = getLocalizedString("button_continue")
        binding.confirmButton.setOnClickListener(AccountCardsClickListener(this, 5))

    }
}
