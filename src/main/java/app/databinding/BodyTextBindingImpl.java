/*
 * Binds a layout with one mapped child, tvBody, which sits in slot 1 and goes to
 * SingleTextBindingBase; slot 0 is the root ConstraintLayout. It has no variables, so it only
 * tracks whether a rebind is pending: the constructor starts the flag nonzero and calls
 * invalidateAll, and executeBindings resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class BodyTextBindingImpl extends SingleTextBindingBase {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long pendingFlags;

   static {
      int viewId = R.id.tvBody;
      idIndexMap.put(viewId, 1);
   }

   public BodyTextBindingImpl(View view) {
      // Array size 2: the root plus tvBody.
      this(view, ViewDataBinding.mapBindings(null, view, 2, null, idIndexMap));
   }

   private BodyTextBindingImpl(View view, Object[] bindings) {
      super(null, view, (TextView)bindings[1]);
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
      // Accepts any variable id without storing it, so setting a variable changes nothing on
      // screen.
      return true;
   }
}
