/*
 * Binding base for a list section that exposes an icon, a title, a browse button view and a
 * RecyclerView for items, all handed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding2 extends ViewDataBinding {
   public static final int DEFAULT_ID;
   public final ImageView iconView;
   public final TextView browseButtonView;
   public final RecyclerView itemRecycler;
   public final TextView titleView;

   static {
      DEFAULT_ID = 0;
   }

   /**
    * The parameter order differs from the field order: the browse button comes first and the title
    * last.
    */
   public ItemListBinding2(Object dataComponent, View rootView, TextView browseButtonView, ImageView iconView, RecyclerView itemRecycler, TextView titleView) {
      super(dataComponent, rootView, 0);
      this.browseButtonView = browseButtonView;
      this.iconView = iconView;
      this.itemRecycler = itemRecycler;
      this.titleView = titleView;
   }
}
