package app.contactus

/**
 * A topic that does not fit the order: cancelling an order whose collection time is over, or
 * reporting a missed collection while it is still running. The screen points the user to the
 * right action instead of sending the request.
 */
enum class WrongTopicType {
    CANCEL_ORDER,
    MISSED_COLLECTION
}
