/*
 * Mutable record of one pager page: its view, position, scroll flag and sizing.
 */
package app.pager;

import android.view.ViewGroup;

public final class ItemInfo {
   public ViewGroup object;
   public int position;
   public boolean scrolling;
   public float widthFactor;
   public float offset;
}
