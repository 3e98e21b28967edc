/*
 * Abstract LinearLayout base for item rows that keeps the bound Item, which stays null until a
 * caller sets it.
 */
package app.discover.items

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.response.Item

abstract class BaseItemView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    var item: Item? = null
}
