/*
 * Maps the icon, title, browse button and item list ids to slots 1 to 4 and hands those views to
 * ItemListBinding2, with the root ConstraintLayout in slot 0. No variables are bound, so the class
 * keeps only pendingFlags, which is nonzero while a rebind is due and zero after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class ItemListBindingImpl extends ItemListBinding2 {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long pendingFlags;

   static {
      int viewId = R.id.icon;
      idIndexMap.put(viewId, 1);
      viewId = R.id.title;
      idIndexMap.put(viewId, 2);
      viewId = R.id.btnBrowseBucket;
      idIndexMap.put(viewId, 3);
      viewId = R.id.itemList;
      idIndexMap.put(viewId, 4);
   }

   public ItemListBindingImpl(View view) {
      // Five slots: the root and four ids.
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, idIndexMap));
   }

   private ItemListBindingImpl(View view, Object[] bindings) {
      // Slots are reordered to fit the base constructor: 3 (browse button), 1 (icon), 4 (list),
      // then 2 (title).
      super(null, view, (TextView)bindings[3], (ImageView)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[2]);
      this.pendingFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      // Tags the view with this binding so it can be looked up from the view later.
      view.setTag(R.id.dataBinding, (Object)this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.pendingFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
