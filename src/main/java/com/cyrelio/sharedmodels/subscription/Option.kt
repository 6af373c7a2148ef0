package com.cyrelio.sharedmodels.subscription

/** One choice of a question the organisation asks (cancellation reasons, document types). */
data class Option(val id: String, val name: String)
