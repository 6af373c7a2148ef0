package units

/**
 * A distance. [distance] is in metres (the unit of the Distance Matrix API); [km] gives it in
 * kilometres. Amounts compare by distance.
 */
data class Amount(val distance: Double) : Comparable<Amount> {

    val km: Double
        get() = distance / 1000

    override fun compareTo(other: Amount): Int = distance.compareTo(other.distance)
}
