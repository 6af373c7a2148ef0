package com.cyrelio.ui.booking.mapList

import android.os.Parcel
import android.os.Parcelable

data class CarsFilter(
    val onlyDiscounted: Boolean = false,
    val onlyNearRailwayStations: Boolean = false,
    val onlyAvailable: Boolean = false,
    val onlyElectric: Boolean = false,
    val onlyBusiness: Boolean = false,
    val excludeCompactCars: Boolean = false,
    val excludeMidsizeCars: Boolean = false,
    val excludeVans: Boolean = false,
) : Parcelable {
    /**
     * Each flag is written as one Int, 1 for true and 0 for false. This order is the parcel
     * format, and createFromParcel must read in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (onlyDiscounted) 1 else 0)
        out.writeInt(if (onlyNearRailwayStations) 1 else 0)
        out.writeInt(if (onlyAvailable) 1 else 0)
        out.writeInt(if (onlyElectric) 1 else 0)
        out.writeInt(if (onlyBusiness) 1 else 0)
        out.writeInt(if (excludeCompactCars) 1 else 0)
        out.writeInt(if (excludeMidsizeCars) 1 else 0)
        out.writeInt(if (excludeVans) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarsFilter> = FilterCreator()
    }

    class FilterCreator : Parcelable.Creator<CarsFilter> {
        override fun createFromParcel(parcel: Parcel): CarsFilter {
            // Arguments are evaluated in source order, so the reads run in the same order as the
            // writes, even with named arguments.
            return CarsFilter(
                onlyDiscounted = parcel.readInt() != 0,
                onlyNearRailwayStations = parcel.readInt() != 0,
                onlyAvailable = parcel.readInt() != 0,
                onlyElectric = parcel.readInt() != 0,
                onlyBusiness = parcel.readInt() != 0,
                excludeCompactCars = parcel.readInt() != 0,
                excludeMidsizeCars = parcel.readInt() != 0,
                excludeVans = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CarsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
