/*
 * Inflates the empty-favourites layout into itself and sets clContainer as itemContainer before
 * the base class initialises it.
 */
package app.discover2

import android.content.Context
import android.view.View
import com.app.tgtg.R

class EmptyFavoriteView(context: Context): BaseItemView(context, null, 0) {

    init {
        View.inflate(getContext(), R.layout.discover_empty_favorite_view, this)
        itemContainer = findViewById(R.id.clContainer)
        super.initItemContainer()
    }
}
