/*
 * Carries the car list's eight filter switches as booleans and lets them travel in a Parcel. The
 * parcel holds unlabelled ints, so writeToParcel and FilterCreator.createFromParcel must handle
 * the fields in the same order. The companion's copy helper builds a changed filter from an
 * existing one and leaves that one as it is.
 */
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
     * Each flag is written as 1 or 0 in declaration order; a new field must be added here and in
     * createFromParcel at the same position.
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

    /**
     * Zero, since the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Worked example for the copy helper: mask 3 takes onlyDiscounted and onlyNearRailwayStations
     * from filter and the other six from the arguments, and mask 255 returns a copy equal to
     * filter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarsFilter> = FilterCreator()

        /**
         * The copy the filter switches' listeners make: a field whose bit (0 for onlyDiscounted ... 7 for
         * excludeVans) is set in mask keeps the filter's value, the others take the value given.
         */
        @JvmStatic
        fun `copy$default`(
            filter: CarsFilter, onlyDiscounted: Boolean, onlyNearRailwayStations: Boolean, onlyAvailable: Boolean,
            onlyElectric: Boolean, onlyBusiness: Boolean, excludeCompactCars: Boolean, excludeMidsizeCars: Boolean,
            excludeVans: Boolean, mask: Int
        ) = CarsFilter(
            if (mask and 1 != 0) filter.onlyDiscounted else onlyDiscounted,
            if (mask and 2 != 0) filter.onlyNearRailwayStations else onlyNearRailwayStations,
            if (mask and 4 != 0) filter.onlyAvailable else onlyAvailable,
            if (mask and 8 != 0) filter.onlyElectric else onlyElectric,
            if (mask and 16 != 0) filter.onlyBusiness else onlyBusiness,
            if (mask and 32 != 0) filter.excludeCompactCars else excludeCompactCars,
            if (mask and 64 != 0) filter.excludeMidsizeCars else excludeMidsizeCars,
            if (mask and 128 != 0) filter.excludeVans else excludeVans
        )
    }

    class FilterCreator : Parcelable.Creator<CarsFilter> {
        /**
         * The eight ints are read back in write order, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel): CarsFilter {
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

        /**
         * Gives size empty slots for holding parceled filters.
         */
        override fun newArray(size: Int): Array<CarsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
