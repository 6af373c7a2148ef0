package com.google.android.gms.internal.mlkit_vision_common

import units.Amount

/** Distances as Amounts (which hold metres). */
object m8_2 {
    /** A distance of this many kilometres. */
    @JvmStatic
    fun i(kilometres: Int): Amount = Amount(kilometres * 1000.0)

    /** A distance of this many metres. */
    @JvmStatic
    fun j(metres: Number): Amount = Amount(metres.toDouble())
}
