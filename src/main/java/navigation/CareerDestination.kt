package navigation

/** Navigate to a job/career listing  */
class CareerDestination(val url: String, val index: Int) : Destination() {
    /**
     * Fixed route key for career listings, the same for every instance whatever url or index
     * holds.
     */
    val destination = "career"
}
