/*
 * Describes the NFC intro screen as an NfcScreen whose fragment is built from an optional document
 * type. It parcels that type by hand: writeToParcel writes a presence flag and then the enum name,
 * and Creator reads them back in the same order.
 */
package com.ixsafen.android.sdk.capture.ui.nfc

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.DocumentType

internal data class NfcSelectScreen(
    private val documentType: DocumentType?,
) : NfcScreen {

    override fun createFragment(): Fragment {
        return NfcSelectFragment.createInstance(documentType)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: PASSPORT writes 1 and then "PASSPORT", while null writes only 0. Both sides
        // must keep this order.
        if (documentType != null) {
            out.writeInt(1)
            out.writeString(documentType.name)
        } else {
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NfcSelectScreen> {
        override fun createFromParcel(parcel: Parcel): NfcSelectScreen =
            NfcSelectScreen(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name is not a DocumentType constant.
                    DocumentType.valueOf(parcel.readString()!!)
                }
            )

        override fun newArray(size: Int): Array<NfcSelectScreen?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NfcSelectScreen> = Creator()
    }
}
