/*
 * Declares callbacks for selecting, changing and opening an item, each with a string value;
 * changes also carry an enabled flag.
 */
package app.checkout.adyen;

import com.app.tgtg.model.remote.item.response.Item;

public interface ItemCallback {
    void onItemSelected(Item item, String value);

    void onItemChanged(Item item, String value, boolean enabled);

    void onItemOpened(Item item, String value);
}
