/*
 * Gives data binding subclasses a typed, final reference to their LottieAnimationView, set once in
 * the constructor. The 0 passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

/** Type-safe base for LottieBinding. */
public abstract class LottieBindingBase extends ViewDataBinding {
    public static final int NO_LAYOUT = 0;

    public final LottieAnimationView animationView;

    public LottieBindingBase(Object bindingComponent, View root, LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
    }
}
