/*
 * Animatable value made of two independent keyframe lists, one per axis. createAnimator combines
 * an animator for each into a SplitDimensionAnimation, and the value counts as static only when
 * both lists are.
 */
package app.animation2;

import animator.AxisKeyframeAnimation;
import animator.KeyframeAnimation;
import animator.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {

    public final PathKeyframeFactory xPathValue;
    public final PathKeyframeFactory yPathValue;

    public SplitDimensionPathValue(PathKeyframeFactory xPathValue, PathKeyframeFactory yPathValue) {
        this.xPathValue = xPathValue;
        this.yPathValue = yPathValue;
    }


    @Override
    public KeyframeAnimation createAnimator() {
        final KeyframeAnimation xAnimator = xPathValue.createAnimator();
        final KeyframeAnimation yAnimator = yPathValue.createAnimator();
        // These casts hold because PathKeyframeFactory.createAnimator only returns
        // AxisKeyframeAnimation.
        final AxisKeyframeAnimation xKeyframesAnimation = (AxisKeyframeAnimation) xAnimator;
        final AxisKeyframeAnimation yKeyframesAnimation = (AxisKeyframeAnimation) yAnimator;
        return new SplitDimensionAnimation(xKeyframesAnimation, yKeyframesAnimation);
    }

    @Override
    public List getKeyframes() {
        // There is no single keyframe list, so callers that need keyframes must read xPathValue
        // and yPathValue.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return this.xPathValue.isStatic() && this.yPathValue.isStatic();
    }
}
