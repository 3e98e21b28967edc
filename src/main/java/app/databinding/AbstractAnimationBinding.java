/*
 * Base data-binding class for a layout that exposes one Lottie animation view; the constructor
 * keeps that view and tells ViewDataBinding there are no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractAnimationBinding extends ViewDataBinding {
    public static final int DEFAULT_ROOT;
    public final LottieAnimationView animationView;

    static {
        DEFAULT_ROOT = 0;
    }

    public AbstractAnimationBinding(Object bindingComponent, View root,
            LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
    }
}
