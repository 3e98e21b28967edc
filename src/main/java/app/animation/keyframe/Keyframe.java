/*
 * Describes one animation segment: a start and end value, the frame where it starts, an optional
 * end frame, and either one interpolator or separate x and y interpolators. getStartProgress turns
 * the start frame into a fraction of the composition's frame range, and getEndProgress adds the
 * segment's length as a fraction of that same range. Each getter caches its result in a field on
 * the first call, and getEndProgress calls getStartProgress. Without a composition, as with the
 * value-only and gradient constructors, progress is reported as 0 to 1. isStatic reports whether
 * any interpolator is set.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe {

  /**
   * Null for the value-only and gradient constructors, or when a caller passes null; the progress
   * getters then return 0 and 1 without any frame arithmetic.
   */
  public final LottieComposition composition;
  public final Object startValue;
  /**
   * Not final, so it can be replaced after construction, unlike startValue.
   */
  public Object endValue;
  public final float startFrame;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  /**
   * Null means the segment runs to the end of the composition, and getEndProgress then reports 1.
   * Changing it after the first getEndProgress call has no effect, because that result is cached.
   */
  public Float endFrame;

  public float cachedStartFrame = -3.9876458E06F;

  public float cachedEndFrame = -3.9876458E06F;

  public int unsetStartFrame = 784923401;
  public int unsetEndFrame = 784923401;
  // Float.MIN_VALUE marks a progress value that has not been computed yet.
  public float startProgress = Float.MIN_VALUE;

  public float endProgress = Float.MIN_VALUE;

  public PointF startPoint = null;

  public PointF endPoint = null;

  public Keyframe(
      LottieComposition composition,
      Object startValue,
      Object endValue,
      Interpolator interpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Point keyframe that keeps all three interpolators, so x and y can ease differently.
   */
  public Keyframe(
      LottieComposition composition,
      PointF startValue,
      PointF endValue,
      Interpolator interpolator,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Sets no single interpolator and no end frame, so getEndProgress yields 1 whenever a
   * composition is set.
   */
  public Keyframe(
      LottieComposition composition,
      Object startValue,
      Object endValue,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Static keyframe: one value serves as both start and end. With no composition and no
   * interpolator, isStatic is true and progress spans 0 to 1.
   */
  public Keyframe(Object value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * Like the single-value form, but start and end are different gradient stops; isStatic still
   * returns true because no interpolator is set.
   */
  public Keyframe(GradientColor startStop, GradientColor endStop) {
    composition = null;
    startValue = startStop;
    endValue = endStop;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // For example, with frames 0 to 100, startFrame=20 and endFrame=50, this is 0.2 + 30/100 = 0.5.
        // If the end frame equals the start frame, the result is infinite or NaN.
        endProgress = getStartProgress() + ((endFrame - startFrame)
            / (composition.getEndFrame() - composition.getStartFrame()));
      }
    }
    return endProgress;
  }

  /**
   * The result is cached after the first call, so later changes to the composition's frames are
   * ignored.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // For example, with frames 10 to 110 and startFrame=60, this is 50/100 = 0.5.
      startProgress = (startFrame - composition.getStartFrame())
          / (composition.getEndFrame() - composition.getStartFrame());
    }
    return startProgress;
  }

  /**
   * For example, a keyframe built with only an xInterpolator is not static.
   */
  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public final String toString() {
    // The x and y interpolators and the cached progress values are left out of the text.
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
