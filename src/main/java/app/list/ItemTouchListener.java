/*
 * Touch handler for a list row. It reads the item adapter from the row view's tag, checks that the
 * row has a position and an item, and then walks the adapter's extensions. Whenever it completes
 * it returns false, so the touch is never consumed here.
 */
package app.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collection.ArrayMapIterator;
import collection.ArrayMapValues;

import com.app.tgtg.R;

import fastadapter.ItemListAdapter;

import layout.LayoutUtils;

import listhooks.EventHook;

import listitems.TouchHook;

public final class ItemTouchListener implements View.OnTouchListener {
    public final RecyclerView.ViewHolder holder;
    public final EventHook selectionHelper;

    public ItemTouchListener(RecyclerView.ViewHolder viewHolder, EventHook eventHook) {
        this.holder = viewHolder;
        this.selectionHelper = eventHook;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        if (tag instanceof ItemListAdapter) {
            ItemListAdapter adapter = (ItemListAdapter) tag;
            adapter.getClass();
            int adapterPosition = viewHolder.getAdapterPosition();
            // -1 is RecyclerView's no-position value; a row without a position or without an item
            // skips the extension walk.
            if (adapterPosition != -1 && adapter.getItem(adapterPosition) != null) {
                ((TouchHook) this.selectionHelper).getClass();
                ArrayMapIterator iterator = (ArrayMapIterator) ((ArrayMapValues) adapter.extensions.values()).iterator();
                // any registered extension ends in an error here
                if (iterator.hasNext()) {
                    LayoutUtils.castElement(iterator.next());
                    throw null;
                }
                // With no extensions registered, the touch is left unhandled.
                return false;
            }
        }
        return false;
    }
}
