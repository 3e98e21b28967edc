package trackers

/**
 * An analytics destination as the app sees it. The SDKs behind the four sinks are not part of
 * this build: a sink keeps what it is given in memory (events, user attributes, the user id)
 * and sends nothing anywhere.
 */
open class TrackingSink {
    class Event(val name: String, val params: Map<String, Any?>)

    /** Events recorded since the last flush, and those flushed before. */
    val events: MutableList<Event> = ArrayList()
    val flushed: MutableList<Event> = ArrayList()
    val attributes: MutableMap<String, Any?> = LinkedHashMap()
    var userId: String? = null

    @Synchronized
    open fun record(name: String, params: Map<String, Any?>) {
        events.add(Event(name, params))
    }

    @Synchronized
    open fun setAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    /** Hands the recorded events on, as an SDK uploads its queue (log-out, app going away). */
    @Synchronized
    open fun flush() {
        flushed.addAll(events)
        events.clear()
    }

    /** Forgets who the user is (log-out, data sharing withdrawn). */
    @Synchronized
    open fun clearIdentity() {
        userId = null
        attributes.clear()
    }
}
