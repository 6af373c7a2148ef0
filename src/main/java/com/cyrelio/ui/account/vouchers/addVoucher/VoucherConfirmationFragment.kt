/*
 * Shows the confirmation screen after a voucher is added. onViewCreated sets up the toolbar with
 * no navigation icon and no text menu. It fills the title with the voucher's euro value, taken
 * from the navigation arguments, and sets the subtitle and button text from localized strings. The
 * continue button then navigates to the account menu.
 */
package com.cyrelio.ui.account.vouchers.addVoucher

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentVoucherConfirmationBinding
import com.cyrelio.ui.BaseFragment
import extensions.navigateSafely

class VoucherConfirmationFragment : BaseFragment(R.layout.fragment_voucher_confirmation) {

    private val binding by FragmentBindings.viewBinding(this, FragmentVoucherConfirmationBinding::bind)

    /**
     * Resolved on first access, inside onViewCreated, from the arguments that the navigation
     * action supplied.
     */
    private val argsLazy: VoucherConfirmationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setUpToolbar(
                toolbar.appBarLayout,
                navIconResId = null,
                showTextMenu = false,
                textMenuTitle = null
            )

            // The voucher's euro value goes through ca_2.n before it is placed into the localized
            // title template.
            titleTextView.text = getLocalizedString(
                "voucher_confirmation_title",
                ca_2.n(argsLazy.voucher.valueInEuros, null)
            )
            messageTextView.text = getLocalizedString(key = "voucher_confirmation_subtitle")
            continueButton.text = getLocalizedString(key = "button_continue")
            // Back to the account menu, as the other copy of this screen (vouchers/) does: the host
            // is MainActivity, which finishing would close.
            continueButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toAccountMenu)) }
        }
    }
}
