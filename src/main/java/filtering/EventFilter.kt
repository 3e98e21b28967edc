// R8 short name of com.facebook.appevents.integrity.ProtectedModeManager; its members pass through
// to the manager's private state, which the release build reached inlined.
package filtering

import com.facebook.appevents.integrity.ProtectedModeManager
import core.LibraryFields

object EventFilter {
    /** Whether protected mode is on. */
    @JvmStatic
    var enabled: Boolean
        get() = LibraryFields.get(ProtectedModeManager::class.java, "enabled") as Boolean
        set(value) = LibraryFields.set(ProtectedModeManager::class.java, "enabled", value)

    /** The standard parameter names that protected mode lets through. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    var names: HashSet<String>?
        get() = LibraryFields.get(ProtectedModeManager::class.java, "standardParams") as HashSet<String>?
        set(value) = LibraryFields.set(ProtectedModeManager::class.java, "standardParams", value)

    /** The manager's lazily built default standard parameter names. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val defaultNames: Lazy<HashSet<String>>
        get() = LibraryFields.get(ProtectedModeManager::class.java, "defaultStandardParameterNames\$delegate") as Lazy<HashSet<String>>
}
