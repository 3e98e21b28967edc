/*
 * Binding base that exposes one ConstraintLayout child as contentLayout; a subclass finds that
 * view and passes it in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBinding extends ViewDataBinding {
   public static final int DEFAULT_ID;
   public final ConstraintLayout contentLayout;

   static {
      DEFAULT_ID = 0;
   }

   public AboutBinding(Object dataComponent, View rootView, ConstraintLayout contentLayout) {
      // The 0 means no observable local fields, so no field change is watched.
      super(dataComponent, rootView, 0);
      this.contentLayout = contentLayout;
   }
}
