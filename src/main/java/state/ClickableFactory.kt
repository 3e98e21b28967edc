// R8-merged statics of the Facebook SDK's MACARuleMatchingManager (its rules and enabled flag) and
// ExceptionAnalyzer (its enabled flag); they pass through to those managers' private state.
package state

import com.facebook.appevents.integrity.MACARuleMatchingManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import core.LibraryFields
import org.json.JSONArray

object ClickableFactory {
    /** MACARuleMatchingManager's rules from the app settings. */
    @JvmStatic
    var settingsValue: JSONArray?
        get() = LibraryFields.get(MACARuleMatchingManager::class.java, "MACARules") as JSONArray?
        set(value) = LibraryFields.set(MACARuleMatchingManager::class.java, "MACARules", value)

    /** Whether MACA rule matching is on. */
    @JvmStatic
    var settingsLoaded: Boolean
        get() = LibraryFields.get(MACARuleMatchingManager::class.java, "enabled") as Boolean
        set(value) = LibraryFields.set(MACARuleMatchingManager::class.java, "enabled", value)

    /** Whether the exception analyzer (crash shield) is on. */
    @JvmStatic
    var crashShieldEnabled: Boolean
        get() = LibraryFields.get(ExceptionAnalyzer::class.java, "enabled") as Boolean
        set(value) = LibraryFields.set(ExceptionAnalyzer::class.java, "enabled", value)
}
