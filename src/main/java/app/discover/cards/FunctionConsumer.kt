package app.discover.cards

import android.text.Editable
import app.discover2.StoreAdapter
import j3.ResultConsumer
import app.userreferral.model.ListingItem

// kind selects the type the accepted value is cast to before it is passed on
class FunctionConsumer(
    val kind: Int,
    val callback: Function1<Any?, Unit>
) : ResultConsumer {
    /**
     * Each cast targets a non-null type, so null or a value whose type does not match kind throws
     * here instead of reaching the callback.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> callback(o as ListingItem)
            1 -> callback(o as ListingItem)
            2 -> callback(o as StoreAdapter)
            else -> callback(o as Editable)
        }
    }
}
