package com.cyrelio.ui.invitedDriver.ixsafen

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import com.cyrelio.components.ViewClickRouter
import com.cyrelio.databinding.FragmentIxsafenConfirmationBinding
import com.cyrelio.ui.BaseFragment

class InvitedDriverIxsafenConfirmationFragment : BaseFragment(R.layout.fragment_ixsafen_confirmation) {
    private val binding: FragmentIxsafenConfirmationBinding by z9_2.q(this, FragmentIxsafenConfirmationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // All visible texts come from localized string keys rather than layout resources.
            pageHeader.title = getLocalizedString("invited_driver_ixsafen_success_header_title")
            pageHeader.subtitle = getLocalizedString("invited_driver_ixsafen_success_header_subtitle")
            documentText.text = getLocalizedString("invited_driver_ixsafen_success_document")
            selfieText.text = getLocalizedString("invited_driver_ixsafen_success_selfie")
            continueButton.text = getLocalizedString("button_continue")
        }

        // The click router receives this fragment and a fixed code, which selects the action taken
        // when continue is pressed.
        binding.continueButton.setOnClickListener(ViewClickRouter(this, 11))
    }
}
