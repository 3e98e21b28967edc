/*
 * Long-click handler for a list row. It takes the item adapter from the row view's tag, resolves
 * the row's item, and finds the section whose start is at or before the row's position. Only for a
 * selectable item that has a section does it walk the adapter's extensions. Whenever it completes
 * it returns false.
 */
package app.list;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collection.ArrayMapIterator;
import collection.ArrayMapValues;

import com.app.tgtg.R;

import fastadapter.ItemListAdapter;

import layout.LayoutUtils;

import listhooks.EventHook;

import listitems.ItemSection;
import listitems.ListItem;
import listitems.LongClickHook;

import listselect.SelectableItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final EventHook selectionHelper;

    public ItemLongClickListener(RecyclerView.ViewHolder viewHolder, EventHook eventHook) {
        this.holder = viewHolder;
        this.selectionHelper = eventHook;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The adapter reaches the handler only through this view tag; if no ItemListAdapter is
        // tagged there, the handler does nothing and returns false.
        Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        if (tag instanceof ItemListAdapter) {
            ItemListAdapter adapter = (ItemListAdapter) tag;
            adapter.getClass();
            int adapterPosition = viewHolder.getAdapterPosition();
            // -1 is RecyclerView's no-position value, reported for example while the row is being
            // removed.
            if (adapterPosition != -1) {
                ListItem item = adapter.getItem(adapterPosition);
                if (item != null) {
                    ((LongClickHook) this.selectionHelper).getClass();
                    ItemSection section = null;
                    // Positions outside 0 to itemCount skip the section lookup, leave section null
                    // and so skip the extension walk.
                    if (adapterPosition >= 0 && adapterPosition < adapter.itemCount) {
                        SparseArray sparseArray = adapter.sectionOffsets;
                        // nearest section starting at or before this position
                        int indexOfKey = sparseArray.indexOfKey(adapterPosition);
                        if (indexOfKey < 0) {
                            // indexOfKey returns the bitwise complement of the insertion point for
                            // a missing key, so taking that complement and subtracting 1 gives the
                            // last key below the position. For example, with sections at 0 and 5
                            // and position 7, indexOfKey gives -3; the complement is 2, minus 1
                            // gives 1, which is the section at 5.
                            indexOfKey = ~indexOfKey - 1;
                        }
                        section = (ItemSection) sparseArray.valueAt(indexOfKey);
                    }
                    // Assumes every item reaching here is a SelectableItem, since the cast fails
                    // otherwise; a non-selectable item or a missing section skips the walk.
                    if (section != null && ((SelectableItem) item).selectable) {
                        ArrayMapIterator iterator = (ArrayMapIterator) ((ArrayMapValues) adapter.extensions.values()).iterator();
                        // any registered extension ends in an error here
                        if (iterator.hasNext()) {
                            LayoutUtils.castElement(iterator.next());
                            throw null;
                        }
                    }
                }
            }
        }
        // Returning false leaves the long click unconsumed, so other handling on the view still
        // runs.
        return false;
    }
}
