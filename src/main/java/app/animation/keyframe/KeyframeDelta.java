/*
 * Plain mutable holder with no behaviour; every field starts at zero or null.
 */
package app.animation.keyframe;

public final class KeyframeDelta {
  public float startTime;
  public float endTime;
  public Object startValue;
  public Object endValue;
  public float controlX;
  public float controlY;
  public float progress;
}
