/*
 * Fills a confirmation screen from its navigation arguments: the title shows the voucher amount
 * inside a translated string, the message and button get fixed translations, and continue
 * navigates to the account menu.
 */
package com.cyrelio.ui.account.vouchers

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

import com.google.common.collect.Iterators
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment

class VoucherConfirmationFragment : BaseFragment(R.layout.fragment_voucher_confirmation) {
    private val binding by Iterators.L1(this, VoucherConfirmationBinder.instance)
    /**
     * The arguments are read lazily; the voucher must be supplied when navigating here, or reading
     * it below fails.
     */
    private val navArgs by navArgs<VoucherConfirmationFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbarVisible = true)

        binding.titleTextView.text = translate(
                "voucher_confirmation_title",
                Iterators.O(navArgs.voucher.amount)
        )
        binding.messageTextView.text = translate("voucher_confirmation_subtitle")
        binding.continueButton.text = translate("button_continue")

        binding.continueButton.setOnClickListener {
            // ActionOnlyNavDirections carries no arguments to the toAccountMenu destination.
            Iterators.u0(
                    this,
                    ActionOnlyNavDirections(R.id.toAccountMenu)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
