package com.google.android.gms.internal.mlkit_vision_common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import units.Amount

/** Distances as Amounts (which hold metres), and the fragment's navigation controller. */
object m8_2 {
    @JvmStatic
    fun e(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** A distance of this many kilometres. */
    @JvmStatic
    fun i(kilometres: Int): Amount = Amount(kilometres * 1000.0)

    /** A distance of this many metres. */
    @JvmStatic
    fun j(metres: Number): Amount = Amount(metres.toDouble())
}
