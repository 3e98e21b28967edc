/*
 * Holds three color animation specs built once at class load and shared; fastSpec and slowSpec
 * share the values 120, 0 and 2 but use different easing.
 */
package app.compose.screens;

import animation.ColorAnimationSpec;
import animation.EasingCurve;
import animation.StandardEasing;

public abstract class AnimationSpecs {
    public static final ColorAnimationSpec fastSpec = new ColorAnimationSpec(120, 0, StandardEasing.INSTANCE, 2);
    public static final ColorAnimationSpec mediumSpec = new ColorAnimationSpec(150, 0, new EasingCurve(0.4f, 0.6f), 2);
    public static final ColorAnimationSpec slowSpec = new ColorAnimationSpec(120, 0, new EasingCurve(0.4f, 0.6f), 2);
}
