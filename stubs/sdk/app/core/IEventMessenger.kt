// Stand-in for the event bus and internal event of Braze's SDK core (com.braze:android-sdk-base
// keeps them under obfuscated names in bo.app, so the Braze internals copied into app.core can't
// reach them): only the members app.core.AutomaticDispatchDecorator calls.
package app.core

/** Delivers published events to the subscribers of their class. */
interface IEventMessenger {
    fun <T> subscribeToEvent(eventClass: Class<T>, subscriber: (T) -> Unit)

    /** Drops every subscriber of every event class. */
    fun unsubscribeAll()
}

/** An event the SDK publishes to itself: what to queue or send, and for which session. */
class InternalEvent(
    val eventType: InternalEventType,
    val brazeEvent: BrazeEvent? = null,
    val sessionId: SessionId? = null,
    val request: BrazeRequest? = null
) {
    enum class InternalEventType {
        ADD_PENDING_BRAZE_EVENT,
        ADD_BRAZE_EVENT,
        FLUSH_PENDING_BRAZE_EVENTS,
        ADD_REQUEST
    }
}
