/*
 * Plain holder for an icon with title and subtitle text views; the constructor takes the title
 * before the subtitle.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextHolder {
  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  public IconTextHolder(ImageView icon, TextView title,
      TextView subtitle) {
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}
