/*
 * Declares the four views a list layout exposes: a browse text view, a RecyclerView, a status
 * layout and a title. All four are set once by a subclass constructor that locates them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView browseButton;
    public final RecyclerView itemList;
    public final LinearLayout statusNewLayout;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemListLayoutBinding(Object obj, View root, TextView browseButton,
            RecyclerView itemList, LinearLayout statusNewLayout, TextView titleText) {
        // The 0 means no observed local fields.
        super(obj, root, 0);
        this.browseButton = browseButton;
        this.itemList = itemList;
        this.statusNewLayout = statusNewLayout;
        this.titleText = titleText;
    }
}
