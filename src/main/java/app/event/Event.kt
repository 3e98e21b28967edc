/*
 * One event's type plus nullable maps of event, user and group properties.
 */
package app.event

data class Event(
    val eventType: String,
    val eventProperties: Map<String, Any>?,
    val userProperties: Map<String, Any>?,
    val groups: Map<String, Any>?,
    val groupProperties: Map<String, Any>?
)
