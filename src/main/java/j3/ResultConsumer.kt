package j3

/** Receives a value (a clicked view, a result) and acts on it. */
interface ResultConsumer {
    fun accept(p0: Any?)
}
