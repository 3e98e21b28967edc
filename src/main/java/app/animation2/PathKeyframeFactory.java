/*
 * Keyframe list whose createAnimator always wraps the keyframes in an AxisKeyframeAnimation, which
 * SplitDimensionPathValue relies on when it casts the result.
 */
package app.animation2;

import animator.AxisKeyframeAnimation;
import animator.KeyframeAnimation;

import common.KeyframeListBase;

import java.util.ArrayList;
import java.util.List;

public final class PathKeyframeFactory extends KeyframeListBase {

    public PathKeyframeFactory(final ArrayList keyframes) {
        super(5, keyframes);
    }

    @Override
    public KeyframeAnimation createAnimator() {
        return new AxisKeyframeAnimation((List) keyframes);
    }
}
