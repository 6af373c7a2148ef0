/*
 * Holds the media ids for a document liveness capture: front image, back image and video. Each id
 * stays null until its upload succeeds.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import android.os.Parcel
import android.os.Parcelable

internal data class DocumentLivenessResponse(
    var frontSide: String? = null,
    var backSide: String? = null,
    var video: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The CREATOR below reads the three strings back by position alone, so this write order of
     * front, back, video must match that read order exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(frontSide)
        out.writeString(backSide)
        out.writeString(video)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DocumentLivenessResponse> = object : Parcelable.Creator<DocumentLivenessResponse> {
            override fun createFromParcel(parcel: Parcel) =
                DocumentLivenessResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<DocumentLivenessResponse>(size)
        }
    }
}
