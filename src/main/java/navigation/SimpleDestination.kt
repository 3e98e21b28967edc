package navigation

/** Help-center destinations that need nothing passed along. */
sealed class SimpleDestination : Destination() {
    /** The membership (plan) page. */
    object MEMBERSHIP : SimpleDestination()

    /** Buying more bags of an order. */
    object BUY_MORE : SimpleDestination()

    /** Claiming a refund for an order. */
    object CLAIM_REFUND : SimpleDestination()
}
