/*
 * Describes whether a capture step takes its picture automatically, carrying the delay after which
 * a manual fallback applies, and makes each variant Parcelable so it can travel in a Bundle or
 * Intent. Disabled reports a zero delay, while CaptureOnEdgeDetected passes its fallBackDelayMs up
 * as manualFallBackDelay.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.os.Parcel
import android.os.Parcelable

internal sealed class AutoCaptureMode(val manualFallBackDelay: Long) : Parcelable {

    class Disabled : AutoCaptureMode(0L) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single placeholder int, and createFromParcel reads it back so the parcel
            // stays aligned with what was written.
            out.writeInt(1)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Disabled> = object : Parcelable.Creator<Disabled> {
                override fun createFromParcel(source: Parcel): Disabled {
                    source.readInt()
                    return Disabled()
                }
                override fun newArray(size: Int): Array<Disabled?> = arrayOfNulls(size)
            }
        }
    }

    data class CaptureOnEdgeDetected(
        val fallBackDelayMs: Long,
        val autoCaptureDelayMs: Long = 0
    ) : AutoCaptureMode(fallBackDelayMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(fallBackDelayMs)
            out.writeLong(autoCaptureDelayMs)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CaptureOnEdgeDetected>
                    = object : Parcelable.Creator<CaptureOnEdgeDetected>{
                override fun createFromParcel(parcel: Parcel): CaptureOnEdgeDetected {
                    // Kotlin evaluates arguments left to right, so the longs are read in the order
                    // writeToParcel wrote them: fallback delay first, then auto-capture delay.
                    return CaptureOnEdgeDetected(parcel.readLong(), parcel.readLong())
                }
                override fun newArray(size: Int): Array<CaptureOnEdgeDetected?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
