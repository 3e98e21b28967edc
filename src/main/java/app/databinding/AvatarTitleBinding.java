/*
 * Holds an icon, a subtitle and a title view together so callers reach the three by field; the
 * constructor only stores them and checks nothing.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class AvatarTitleBinding {
  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  public AvatarTitleBinding(ImageView iconView, TextView subtitleView, TextView titleView) {
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
