/*
 * Fills the search list's empty-result row from a SearchEmptyState: the title and description are
 * always set, and the button is shown only when the state has both an action and button text.
 */
package app.search.empty

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem
import discover.browse.NoStoresViewHolder

/** The search list's only row when nothing was found: the empty-result row with [state]'s texts and button. */
class EmptyStateItem(val state: SearchEmptyState) : AbstractItem<RecyclerView.ViewHolder>() {
    override val type: Int get() = R.id.browse_search_empty_state_item

    override val layoutRes: Int get() = R.layout.discover_search_no_stores_view

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = NoStoresViewHolder(v)

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The cast holds because getViewHolder builds every holder for this item as a
        // NoStoresViewHolder.
        val h = holder as NoStoresViewHolder
        h.title.setText(state.title)
        h.description.setText(state.description)
        val button = h.itemView.findViewById<Button>(R.id.emptyStateButton)
        val action = state.action
        val text = state.buttonText
        // DefaultEmptyState has neither action nor button text, so its row takes the hidden
        // branch.
        if (action != null && text != null) {
            button.setText(text)
            button.visibility = View.VISIBLE
            button.setOnClickListener { action() }
        } else {
            button.visibility = View.GONE
            // Clearing the listener keeps a reused row from running an earlier state's action.
            button.setOnClickListener(null)
        }
    }
}
