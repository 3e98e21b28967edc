package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * Base binding holding a single text view.
 */
public abstract class TextBinding extends i_2 {
   public static final int DEFAULT_ID;
   public final TextView titleText;

   static {
      // Always 0.
      DEFAULT_ID = 0;
   }

   public TextBinding(Object dataComponent, View rootView, TextView titleText) {
      super(0, rootView, dataComponent);
      this.titleText = titleText;
   }
}
