/*
 * Shows an NFC intro screen. Its title, subtitle, body, image and button labels come from a
 * passport set when the document type argument is PASSPORT, and from a card set for any other type
 * or none. The two buttons report to an NfcHostViewModel that is shared with the parent fragment:
 * the primary button asks for a scan and the secondary button skips it. createInstance stores the
 * optional type in the arguments. The analytics interactor is injected in onAttach, and onStart
 * uses it to track the screen.
 */
package com.ixsafen.android.sdk.capture.ui.nfc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.component.document.internal.utils.viewModels
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.ui.widget.Button
import javax.inject.Inject

@InternalIxsafenApi
internal class NfcSelectFragment : Fragment() {

    @Inject
    internal lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * The view model owner is the parent fragment, so this fragment shares the parent's instance.
     * requireParentFragment throws if the fragment is not nested in another fragment.
     */
    private val nfcViewModel: NfcHostViewModel by viewModels({ requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SdkController.getInstance().getSdkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceBundle: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.ixsafen_fragment_nfc_select, container, false)

        // The safe cast yields null when the argument is missing or of another type, and null
        // falls into the card branch.
        val documentType = arguments?.getSerializable(DOCUMENT_TYPE_KEY) as? DocumentType

        // Only PASSPORT takes this branch. DRIVING_LICENCE, NATIONAL_IDENTITY_CARD,
        // RESIDENCE_PERMIT and null all get the card texts and image.
        if (documentType == DocumentType.PASSPORT) {
            view.findViewById<TextView>(R.id.title).setText(R.string.ixsafen_nfc_select_title_passport)
            view.findViewById<TextView>(R.id.subtitle).setText(R.string.ixsafen_nfc_select_subtitle_passport)
            view.findViewById<TextView>(R.id.stepTitle).setText(R.string.ixsafen_nfc_select_body_passport)
            view.findViewById<ImageView>(R.id.docTypeImage).setImageResource(R.drawable.ixsafen_ic_nfc_passport)
            view.findViewById<Button>(R.id.primaryAction).setText(R.string.ixsafen_nfc_select_button_primary_passport)
            view.findViewById<Button>(R.id.secondaryAction).setText(R.string.ixsafen_nfc_select_button_secondary_passport)
        } else {
            view.findViewById<TextView>(R.id.title).setText(R.string.ixsafen_nfc_select_title_card)
            view.findViewById<TextView>(R.id.subtitle).setText(R.string.ixsafen_nfc_select_subtitle_card)
            view.findViewById<TextView>(R.id.stepTitle).setText(R.string.ixsafen_nfc_select_body_card)
            view.findViewById<ImageView>(R.id.docTypeImage).setImageResource(R.drawable.ixsafen_ic_nfc_card)
            view.findViewById<Button>(R.id.primaryAction).setText(R.string.ixsafen_nfc_select_button_primary_card)
            view.findViewById<Button>(R.id.secondaryAction).setText(R.string.ixsafen_nfc_select_button_secondary_card)
        }

        // The listeners are attached after either branch, so both layouts trigger the same view
        // model calls.
        view.findViewById<Button>(R.id.primaryAction).setOnClickListener {
            nfcViewModel.onNfcScanClicked()
        }

        view.findViewById<Button>(R.id.secondaryAction).setOnClickListener {
            nfcViewModel.onSkipNfcScanClicked()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to this screen tracks it again.
        analyticsInteractor.trackNFCIntroScreen()
    }

    companion object {

        private const val DOCUMENT_TYPE_KEY = "document_type_key"

        fun createInstance(documentType: DocumentType?): NfcSelectFragment {
            return NfcSelectFragment().apply {
                arguments = Bundle().apply {
                    // A null type is stored as well and reads back as null in onCreateView.
                    putSerializable(DOCUMENT_TYPE_KEY, documentType)
                }
            }
        }
    }
}
