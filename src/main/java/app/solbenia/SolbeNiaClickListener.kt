package app.solbenia

import android.view.View

/**
 * Click listener for hidden store list item actions (open / delete).
 */
class SolbeNiaClickListener(
    private val listItem: SolbeNiaListItem,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Action 0 forwards to the show consumer and any other value forwards to delete. The
            // item is null if the row was never bound.
            0 -> listItem.onShowConsumer.accept(listItem.getItem())
            else -> listItem.onDeleteConsumer.accept(listItem.getItem())
        }
    }
}
