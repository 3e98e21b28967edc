package store

/** Values kept for the life of the process only (singleton of the DI graph, id 37). */
class InMemoryStore {
    private val values = HashMap<String, Any?>()

    @Synchronized fun put(key: String, value: Any?) { values[key] = value }

    @Synchronized fun <T> get(key: String): T? = @Suppress("UNCHECKED_CAST") (values[key] as T?)

    @Synchronized fun remove(key: String) { values.remove(key) }

    @Synchronized fun clear() = values.clear()
}
