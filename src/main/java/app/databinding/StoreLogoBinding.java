/*
 * Groups a store logo's root linear layout with its logo image and label text; the constructor
 * only stores the three views and checks nothing.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StoreLogoBinding {
  public final LinearLayout rootLayout;

  public final ImageView logoView;

  public final TextView labelView;

  public StoreLogoBinding(LinearLayout rootLayout, ImageView logoView, TextView labelView) {
    this.rootLayout = rootLayout;
    this.logoView = logoView;
    this.labelView = labelView;
  }
}
