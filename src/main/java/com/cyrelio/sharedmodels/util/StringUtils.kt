/*
 * Small String extensions for parsing URLs, capitalizing words and masking values.
 */
package com.cyrelio.sharedmodels.util

import java.net.URL
import java.util.Locale

fun String.toUrlOrNull(): URL? =
    try {
        URL(this)
    } catch (e: Exception) {
        null
    }

fun String.toTitleCase(): String {
    // The whole string is lowercased first, so "hELLO-wORLD" becomes "Hello-World".
    val chars = lowercase(Locale.getDefault()).toCharArray()
    var found = false

    // Capitalizes the first letter of every run of letters.
    for (i in chars.indices) {
        if (Character.isLetter(chars[i])) {
            if (!found) {
                chars[i] = Character.toUpperCase(chars[i])
                found = true
            }
        } else {
            found = false
        }
    }
    return String(chars)
}

/**
 * Each character with at least four after it becomes '*', so "12345678" gives "****5678"; null
 * gives an empty string.
 */
fun String?.maskAllButLastFour() = this?.replace(".(?=.{4})".toRegex(), "*") ?: ""
