/*
 * Base row view for the store screen: it holds the bound store, and subclasses must implement
 * bind.
 */
package app.actions

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.StoreInformation

abstract class StoreInfoView(context: Context) : LinearLayout(context) {
    var store: StoreInformation? = null
    abstract fun bind(store: StoreInformation)
}
