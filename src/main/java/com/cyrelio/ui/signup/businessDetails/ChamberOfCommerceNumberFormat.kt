package com.cyrelio.ui.signup.businessDetails

/**
 * Format variants for a chamber of commerce number field.
 */
enum class ChamberOfCommerceNumberFormat {
	// Kamer van koophandel
	NUMBER,
	TEXT
}
