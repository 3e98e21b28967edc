/*
 * Binds the about layout's views. A static id table sends five child ids to array slots 1 to 5,
 * mapBindings fills the array from the inflated tree, and the constructor hands slot 1 to the base
 * as contentLayout. With no variables, pendingFlags is the only state: nonzero means a rebind is
 * due, invalidateAll sets it and schedules one, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class AboutBindingImpl extends AboutBinding {
   /**
    * Shared by every instance; slot 0 is kept for the root view.
    */
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long pendingFlags;

   static {
      int viewId = R.id.aboutLayout;
      idIndexMap.put(viewId, 1);
      viewId = R.id.ivAboutLeft;
      idIndexMap.put(viewId, 2);
      viewId = R.id.ivAboutRight;
      idIndexMap.put(viewId, 3);
      viewId = R.id.aboutTvHeader;
      idIndexMap.put(viewId, 4);
      viewId = R.id.aboutTvBody;
      idIndexMap.put(viewId, 5);
   }

   public AboutBindingImpl(View view) {
      // 6 is the array size: the root plus the five mapped ids.
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, idIndexMap));
   }

   private AboutBindingImpl(View view, Object[] bindings) {
      super(null, view, (ConstraintLayout)bindings[1]);
      // -1 has every bit set, so the binding starts out pending.
      this.pendingFlags = -1L;
      TextView bodyView = (TextView)bindings[5];
      TextView headerView = (TextView)bindings[4];
      ImageView leftImage = (ImageView)bindings[2];
      ImageView rightImage = (ImageView)bindings[3];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      // Lets ViewDataBinding.getBinding find this object from the view.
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
