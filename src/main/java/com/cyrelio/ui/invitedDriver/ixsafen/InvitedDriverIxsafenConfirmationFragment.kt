/*
 * Shows the success page after the document and selfie step. The header, document line, selfie
 * line and continue button all get localized text.
 */
package com.cyrelio.ui.invitedDriver.ixsafen

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.DocumentSelfieBinding
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment

class InvitedDriverIxsafenConfirmationFragment : BaseFragment(R.layout.fragment_ixsafen_confirmation) {
    /**
     * The DocumentSelfieBinding class binds to the fragment_ixsafen_confirmation layout that is
     * passed to BaseFragment.
     */
    private val binding: DocumentSelfieBinding by FragmentBindings.viewBinding(this, DocumentSelfieBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            pageHeader.title = getLocalizedString("invited_driver_ixsafen_success_header_title")
            pageHeader.subtitle = getLocalizedString("invited_driver_ixsafen_success_header_subtitle")
            documentText.text = getLocalizedString("invited_driver_ixsafen_success_document")
            selfieText.text = getLocalizedString("invited_driver_ixsafen_success_selfie")
            continueButton.text = getLocalizedString("button_continue")
        }

        // Continue goes on to the details step.
        binding.continueButton.setOnClickListener { findNavController().navigate(R.id.toInvitedDriverDetails) }
    }
}
