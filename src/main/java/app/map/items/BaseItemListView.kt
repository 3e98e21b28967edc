/*
 * Base for map views that show a list of items and pass item actions on to a host listener.
 */
package app.map.items

import android.content.Context
import com.app.tgtg.model.remote.item.response.Item

abstract class BaseItemListView(context: Context) : BaseView(context, 0) {
    open var item: List<Item>? = null

    open var subItemActionListener: BaseComponentHost? = null
}
