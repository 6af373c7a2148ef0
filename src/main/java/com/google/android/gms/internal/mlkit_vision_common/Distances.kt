package com.google.android.gms.internal.mlkit_vision_common

import units.Amount

/** Distances as Amounts (which hold metres). */
object Distances {
    fun kilometres(kilometres: Int): Amount = Amount(kilometres * 1000.0)

    fun metres(metres: Number): Amount = Amount(metres.toDouble())
}
