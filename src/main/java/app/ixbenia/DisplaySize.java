/*
 * An android.graphics.Point that also carries a screen density fixed at construction. x and y
 * start at zero and are filled in later, as readDisplaySize does through Display.getSize.
 */
package app.ixbenia;

import android.graphics.Point;

public final class DisplaySize extends Point {
   public final int density;

   public DisplaySize(int density) {
      this.density = density;
   }

   public boolean equals(Object obj) {
      boolean equals;
      if (obj == this) {
         equals = true;
      } else if (obj != null && obj.getClass() == DisplaySize.class) {
         DisplaySize rhs = (DisplaySize)obj;
         equals = this.equals(rhs.x, rhs.y);
      } else {
         equals = false;
      }

      return equals;
   }

   public int hashCode() {
      return super.hashCode() * 3 + this.density;
   }
}
