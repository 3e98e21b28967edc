// R8 short name of com.facebook.appevents.eventdeactivation.EventDeactivationManager; its members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// pass through to the manager's private state, which the release build reached inlined.
package deprecated

import com.facebook.appevents.eventdeactivation.EventDeactivationManager as Manager
import core.LibraryFields

object DeprecatedParamManager {
    /** The manager's own lock (its initialize is synchronized on it). */
    @JvmStatic
    val lock: Any
        get() = Manager

    /** Whether event deactivation is on. */
    @JvmStatic
    var enabled: Boolean
        get() = LibraryFields.get(Manager::class.java, "enabled") as Boolean
        set(value) = LibraryFields.set(Manager::class.java, "enabled", value)

    /** The events' deprecated parameter rules. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    internal val deprecatedParams: MutableList<DeprecatedParams>
        get() = LibraryFields.get(Manager::class.java, "deprecatedParamFilters") as MutableList<DeprecatedParams>

    /** The names of the deprecated events. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val deprecatedEvents: MutableSet<String>
        get() = LibraryFields.get(Manager::class.java, "deprecatedEvents") as MutableSet<String>
}
