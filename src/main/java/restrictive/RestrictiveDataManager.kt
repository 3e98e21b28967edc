// R8 short name of com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager; its
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// members pass through to the manager's private state, which the release build reached inlined.
package restrictive

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager as Manager
import core.LibraryFields

object RestrictiveDataManager {
    /** Whether the restrictive data filter is on. */
    @JvmStatic
    var enabled: Boolean
        get() = LibraryFields.get(Manager::class.java, "enabled") as Boolean
        set(value) = LibraryFields.set(Manager::class.java, "enabled", value)

    /** The events' restricted parameter rules. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    internal val paramRules: MutableList<RestrictiveParams>
        get() = LibraryFields.get(Manager::class.java, "restrictiveParamFilters") as MutableList<RestrictiveParams>

    /** The names of the events restricted as a whole. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val restrictedEvents: MutableSet<String>
        get() = LibraryFields.get(Manager::class.java, "restrictedEvents") as MutableSet<String>
}
