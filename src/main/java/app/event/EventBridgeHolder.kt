package app.event

/** Holds the [EventBridge] of one instance name; [instances] by name, made on first use under [lock]. */
class EventBridgeHolder {
    val eventBridge = EventBridge()

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val instances: MutableMap<String, EventBridgeHolder> = LinkedHashMap()
    }
}
