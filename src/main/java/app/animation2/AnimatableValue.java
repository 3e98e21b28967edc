/*
 * Contract for an animatable property: build its animator, list its keyframes, and say whether it
 * is static.
 */
package app.animation2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {

    BaseKeyframeAnimation createAnimator();

    List getKeyframes();

    boolean isStatic();
}
