/*
 * Maps five row ids to slots 1 to 5, with the root LinearLayout at slot 0. The constructor passes
 * slot 3 as titleText, slot 2 as subtitleText, slot 1 as contentLayout and slot 4 as iconView.
 * With no variables, pendingFlags only marks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ProvinceItemBindingImpl extends ProvinceItemBinding {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long pendingFlags;

   static {
      int viewId = R.id.provinceTextLL;
      idIndexMap.put(viewId, 1);
      viewId = R.id.provinceNameTv;
      idIndexMap.put(viewId, 2);
      viewId = R.id.provinceAbbreviationTv;
      idIndexMap.put(viewId, 3);
      viewId = R.id.selectedIndicatorIv;
      idIndexMap.put(viewId, 4);
      viewId = R.id.horizontalLine;
      idIndexMap.put(viewId, 5);
   }

   public ProvinceItemBindingImpl(View view) {
      // Six slots: the root and five ids.
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, idIndexMap));
   }

   private ProvinceItemBindingImpl(View view, Object[] bindings) {
      // As a result, titleText holds the view with id provinceAbbreviationTv and subtitleText the
      // one with id provinceNameTv.
      super(null, view, (TextView)bindings[3], (TextView)bindings[2], (LinearLayout)bindings[1], (ImageView)bindings[4]);
      // -1 marks everything dirty until the first executeBindings.
      this.pendingFlags = -1L;
      View horizontalLine = (View)bindings[5];
      ((LinearLayout)bindings[0]).setTag((Object)null);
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
