// Hand-restored name of Amplitude's event (com.amplitude.core.events.BaseEvent), used by the plugins in app/analytics/plugin; passes through to it
package events

import com.amplitude.core.events.BaseEvent

typealias CacheEntry = BaseEvent

/** The event's type ("\$identify", "\$groupidentify", or the tracked event's name). */
fun BaseEvent.eventType(): String = eventType
