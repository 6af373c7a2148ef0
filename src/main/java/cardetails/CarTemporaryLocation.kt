package cardetails

/**
 * Where a car stands for now when it is away from its own location; location is the description
 * text (null when the backend gives none).
 */
data class CarTemporaryLocation(val location: String?)
