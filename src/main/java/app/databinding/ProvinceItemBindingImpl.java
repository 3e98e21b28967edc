package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding for a province row. Slot 0 in the lookup array is the LinearLayout root.
 */
public final class ProvinceItemBindingImpl extends ProvinceItemBinding {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long pendingFlags;

   static {
      // Slot numbers here must match the casts in the private constructor. For example, slot 3 is
      // the abbreviation text and is passed as titleText.
      int viewId = R.ViewIds.provinceTextLL;
      idIndexMap.put(viewId, 1);
      viewId = R.ViewIds.provinceNameTv;
      idIndexMap.put(viewId, 2);
      viewId = R.ViewIds.provinceAbbreviationTv;
      idIndexMap.put(viewId, 3);
      viewId = R.ViewIds.selectedIndicatorIv;
      idIndexMap.put(viewId, 4);
      viewId = R.ViewIds.horizontalLine;
      idIndexMap.put(viewId, 5);
   }

   public ProvinceItemBindingImpl(View view) {
      // Size 6 is the root plus the five mapped ids, slots 0 to 5.
      this(view, i_2.u(view, 6, null, idIndexMap));
   }

   private ProvinceItemBindingImpl(View view, Object[] bindings) {
      // The abbreviation (slot 3) is passed as titleText and the name (slot 2) as subtitleText.
      super(null, view, (TextView)bindings[3], (TextView)bindings[2], (LinearLayout)bindings[1], (ImageView)bindings[4]);
      this.pendingFlags = -1L;
      // Fetched but never stored.
      View horizontalLine = (View)bindings[5];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      view.setTag(R.ViewIds.dataBinding, (Object)this);
      this.s();
   }

   @Override
   public final void n() {
      synchronized (this) {
         // Clears pending flags.
         this.pendingFlags = 0L;
      }
   }

   @Override
   public final boolean q() {
      synchronized (this) {
         // True while any flag bit is set.
         if (this.pendingFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void s() {
      synchronized (this) {
         // Marks work pending before x().
         this.pendingFlags = 1L;
      }

      this.x();
   }

   @Override
   public final boolean v(int localFieldId, int fieldId, Object object) {
      // No observed fields, so always false.
      return false;
   }
}
