/*
 * Maps six child ids to slots 1 to 6 of the array that mapBindings fills, with slot 0 as the root.
 * The constructor passes slot 5 as the animation, slot 0 as the content layout and slot 6 as the
 * button. With no variables, pendingFlags alone records a pending rebind: invalidateAll sets it
 * and requests one, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class EmptyCardBindingImpl extends EmptyCardBinding {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long pendingFlags;

   static {
      int viewId = R.id.gLeft;
      idIndexMap.put(viewId, 1);
      viewId = R.id.gRight;
      idIndexMap.put(viewId, 2);
      viewId = R.id.header;
      idIndexMap.put(viewId, 3);
      viewId = R.id.description;
      idIndexMap.put(viewId, 4);
      viewId = R.id.emptyCardAnimation;
      idIndexMap.put(viewId, 5);
      viewId = R.id.gotoDiscoverBtn;
      idIndexMap.put(viewId, 6);
   }

   public EmptyCardBindingImpl(View view) {
      // Seven slots: the root plus six ids; a slot whose view is not found keeps the array default
      // of null.
      this(view, ViewDataBinding.mapBindings(null, view, 7, null, idIndexMap));
   }

   private EmptyCardBindingImpl(View view, Object[] bindings) {
      // contentLayout is the root itself (slot 0), unlike the other bound children.
      super(null, view, (LottieAnimationView)bindings[5], (ConstraintLayout)bindings[0], (Button)bindings[6]);
      this.pendingFlags = -1L;
      TextView descriptionView = (TextView)bindings[4];
      Guideline leftGuideline = (Guideline)bindings[1];
      Guideline rightGuideline = (Guideline)bindings[2];
      TextView headerView = (TextView)bindings[3];
      // Clears the root's tag through contentLayout, since both come from slot 0.
      this.contentLayout.setTag((Object)null);
      // Registers this binding on the view so the library can find it from the view later.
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
