/*
 * Binding base for an empty-state card that exposes its Lottie animation, content layout and
 * action button, which a subclass pulls from the mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyCardBinding extends ViewDataBinding {
   public final Button actionButton;
   public final LottieAnimationView animationView;
   public final ConstraintLayout contentLayout;

   public EmptyCardBinding(Object dataComponent, View rootView, LottieAnimationView animationView, ConstraintLayout contentLayout, Button actionButton) {
      // Zero observed local fields, so nothing here reacts to data changes.
      super(dataComponent, rootView, 0);
      this.animationView = animationView;
      this.contentLayout = contentLayout;
      this.actionButton = actionButton;
   }
}
