/*
 * Mutable pair of x and y scale factors; the no-argument constructor gives 1 by 1, which toString
 * prints as 1.0x1.0.
 */
package app.animation.keyframe;

public final class ScaleFactor {
  public float scaleX;
  public float scaleY;

  public ScaleFactor() {
    this(1f, 1f);
  }

  public ScaleFactor(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override
  public final String toString() {
    return scaleX + "x" + scaleY;
  }
}
