package app.listeners

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedHashSet

class SavedStateProvider(val type: Int, val target: Any?) : u4.b_2 {
    /**
     * The provider registers under "androidx.savedstate.Restarter". It saves its set of class
     * names under "classes_to_restore".
     */
    constructor(registry: u4.c_2) : this(2, LinkedHashSet<String>()) {
        registry.c("androidx.savedstate.Restarter", this)
    }

    override fun a(): Bundle {
        when (type) {
            0 -> {
                val bundle = Bundle()
                (this.target as androidx.appcompat.app.a_2).getDelegate()
                return bundle
            }

            1 -> {
                val savedValues: Map<String, List<Parcelable>> =
                    (this.target as u0.k_2).d()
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
                bundle.putStringArrayList(
                    "classes_to_restore",
                    ArrayList(this.target as Set<String>)
                )
                return bundle
            }
        }
    }
}
