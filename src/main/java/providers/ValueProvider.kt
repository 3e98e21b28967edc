package providers

/** A choice of the contact form that gives the value a row shows (its text's string resource). */
interface ValueProvider<T> {
    fun get(): T
}
