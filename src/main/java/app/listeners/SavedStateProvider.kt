/*
 * Returns the Bundle a saved-state registry stores for this provider, shaped by type. Type 0 gives
 * an empty bundle after fetching an activity's delegate. Type 1 turns a saveable registry's values
 * into parcelable lists. Any other type lists class names to restore.
 */
package app.listeners

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedHashSet
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.savedstate.SavedStateRegistry

class SavedStateProvider(val type: Int, val target: Any?) : SavedStateRegistry.SavedStateProvider {
    /**
     * Registers under the restarter key with an empty insertion-ordered set; a second provider
     * under that key in the same registry throws IllegalArgumentException.
     */
    constructor(registry: SavedStateRegistry) : this(2, LinkedHashSet<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when (type) {
            0 -> {
                val bundle = Bundle()
                (this.target as AppCompatActivity).getDelegate()
                return bundle
            }

            1 -> {
                val savedValues: Map<String, List<Parcelable>> =
                    (this.target as SaveableStateRegistry).performSave() as Map<String, List<Parcelable>>
                val bundle = Bundle()
                for ((key, value) in savedValues) {
                    bundle.putParcelableArrayList(
                        key,
                        if (value is ArrayList<Parcelable>) value else ArrayList(
                            value
                        )
                    )
                }
                return bundle
            }

            else -> {
                val bundle = Bundle()
                // Any type but 0 and 1 lands here, so target must be a Set of strings, saved in
                // its iteration order.
                bundle.putStringArrayList(
                    "classes_to_restore",
                    ArrayList(this.target as Set<String>)
                )
                return bundle
            }
        }
    }
}
