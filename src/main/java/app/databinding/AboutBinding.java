package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

/**
 * Base binding whose only stored child is a ConstraintLayout.
 */
public abstract class AboutBinding extends i_2 {
   public static final int DEFAULT_ID;
   public final ConstraintLayout contentLayout;

   static {
      // Always 0.
      DEFAULT_ID = 0;
   }

   public AboutBinding(Object dataComponent, View rootView, ConstraintLayout contentLayout) {
      super(0, rootView, dataComponent);
      this.contentLayout = contentLayout;
   }
}
