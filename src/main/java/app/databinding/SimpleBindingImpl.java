/*
 * Binds a layout that has only a root ConstraintLayout: mapBindings gets no id table and a size of
 * one, so slot 0 is the only entry. Its only state is pendingFlags, which marks whether a rebind
 * is pending.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class SimpleBindingImpl extends SimpleBinding {
   public long pendingFlags;

   public SimpleBindingImpl(View view) {
      // With a null id map, only the root is collected.
      this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
   }

   private SimpleBindingImpl(View view, Object[] bindings) {
      super(view, null);
      this.pendingFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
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
      // Returns true for every id but stores nothing.
      return true;
   }
}
