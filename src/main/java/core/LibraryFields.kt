package core

import java.lang.reflect.Field

/**
 * Reads and writes the private static fields of SDK classes (the Facebook SDK's managers) that the
 * release build inlined into the tree's merged classes, so that the R8 names of those fields pass
 * through to the SDK's own state.
 */
internal object LibraryFields {
    private fun field(owner: Class<*>, name: String): Field =
        owner.getDeclaredField(name).apply { isAccessible = true }

    fun get(owner: Class<*>, name: String): Any? = field(owner, name).get(null)

    fun set(owner: Class<*>, name: String, value: Any?) = field(owner, name).set(null, value)
}
