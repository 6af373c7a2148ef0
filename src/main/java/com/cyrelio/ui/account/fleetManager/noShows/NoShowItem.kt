/*
 * Pairs a display label for a no-show time with its minutes.
 */
package com.cyrelio.ui.account.fleetManager.noShows

data class NoShowItem(
        val time: String,
        val minutes: Int
)
