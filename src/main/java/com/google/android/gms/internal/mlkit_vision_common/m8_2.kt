package com.google.android.gms.internal.mlkit_vision_common

import units.Amount

/** Short names of the distance helpers beside it. */
object m8_2 {
    /** A distance of this many kilometres. */
    @JvmStatic
    fun i(kilometres: Int): Amount = Distances.kilometres(kilometres)

    /** A distance of this many metres. */
    @JvmStatic
    fun j(metres: Number): Amount = Distances.metres(metres)
}
