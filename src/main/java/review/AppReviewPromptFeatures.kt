package review

/** Where the app may ask for a store review: on the dashboard, after a booking. */
data class AppReviewPromptFeatures(val dashboard: Boolean, val postBooking: Boolean)
