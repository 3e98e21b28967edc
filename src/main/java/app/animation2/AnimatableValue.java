package app.animation2;

import animator.KeyframeAnimation;

import java.util.List;

/**
 * getKeyframes may throw UnsupportedOperationException, as SplitDimensionPathValue's does.
 */
public interface AnimatableValue {

    KeyframeAnimation createAnimator();

    List getKeyframes();

    boolean isStatic();
}
