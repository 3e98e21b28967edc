package app.event

/**
 * The bridge between analytics instances of one name (the app's copy of Amplitude's event bridge):
 * one [EventQueue] per [EventChannel], made on first use under [lock].
 */
class EventBridge {
    val lock = Any()

    val queues: MutableMap<EventChannel, EventQueue> = LinkedHashMap()
}

/** Queues the event on this channel's queue (dropped when the queue is full). */
fun EventQueue.send(event: Event) = enqueue(event)

/** A bridge event from an analytics event's maps; entries whose value is null are left out. */
fun Event(
    eventType: String,
    eventProperties: Map<String, Any?>?,
    userProperties: Map<String, Any?>?,
    groups: Map<String, Any?>?,
    groupProperties: Map<String, Any?>?,
): Event = Event(eventType, eventProperties?.nonNullValues(), userProperties?.nonNullValues(), groups?.nonNullValues(), groupProperties?.nonNullValues())

private fun Map<String, Any?>.nonNullValues(): Map<String, Any> {
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in this) {
        if (value != null) result[key] = value
    }
    return result
}
