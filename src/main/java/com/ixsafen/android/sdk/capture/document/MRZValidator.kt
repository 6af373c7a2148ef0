/*
 * Checks recognized text for a passport machine-readable zone, returning a pass flag and an error
 * code, which is empty on success.
 */
package com.ixsafen.android.sdk.capture.document

class MRZValidator {

    fun validate(text: String): Pair<Boolean, String> {
        // Only lines starting with P or containing << survive, joined without newlines, so stray
        // text lines are dropped.
        val cleanedMRZ = text.split("\n").filter {
            it.startsWith(EXPECTED_FIRST_CHAR) || it.contains(REQUIRED_CHARS)
        }.joinToString("")

        // Empty joined text, or text whose first kept line only contains <<, fails here.
        if(!cleanedMRZ.startsWith(EXPECTED_FIRST_CHAR)) {
            return false to NOT_START_WITH_P
        }

        if (cleanedMRZ.isNotEmpty() && !cleanedMRZ.last().isDigit()) {
            return false to LAST_CHAR_NOT_A_DIGIT
        }

        return true to ""
    }

    companion object {
        const val EXPECTED_FIRST_CHAR = "P"
        const val REQUIRED_CHARS = "<<"
        const val NOT_START_WITH_P = "NOT_START_WITH_P"
        const val LAST_CHAR_NOT_A_DIGIT = "LAST_CHAR_NOT_A_DIGIT"
    }
}
