package app.databinding;

import android.view.View;

import androidx.databinding.i_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds one Lottie animation view, found by a subclass and passed in.
 */
public abstract class AbstractAnimationBinding extends i_2 {
    public static final int DEFAULT_ROOT;
    public final LottieAnimationView animationView;

    static {
        DEFAULT_ROOT = 0;
    }

    public AbstractAnimationBinding(Object bindingComponent, View root,
            LottieAnimationView animationView) {
        super(0, root, bindingComponent);
        this.animationView = animationView;
    }
}
