/*
 * Binding base holding one TextView, titleText; inflate creates an instance from the
 * header_divider layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
   public static final int DEFAULT_ID;
   public final TextView titleText;

   static {
      DEFAULT_ID = 0;
   }

   public TextBinding(Object dataComponent, View rootView, TextView titleText) {
      super(dataComponent, rootView, 0);
      this.titleText = titleText;
   }

   public static TextBinding inflate(android.view.LayoutInflater inflater) {
      // The new root is not attached to any parent, so the caller places it.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.header_divider, null, false, null);
   }
}
