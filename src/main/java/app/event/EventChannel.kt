package app.event

/** The bridge's channels: tracked events, and identifies (user property changes). */
enum class EventChannel {
    EVENT,
    IDENTIFY,
}
