/*
 * Holds the four views of a favorite row in final fields. It neither inflates nor looks up views,
 * so whoever constructs it must supply them.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.FavoriteIconView;

public final class FavoriteItemBinding {
  public final RelativeLayout container;

  public final FavoriteIconView favoriteIcon;

  public final ConstraintLayout rootLayout;

  public final TextView title;

  /**
   * Parameters come in a different order from the fields, with rootLayout first.
   */
  public FavoriteItemBinding(ConstraintLayout rootLayout,
      FavoriteIconView favoriteIcon, TextView title,
      RelativeLayout container) {
    this.container = container;
    this.favoriteIcon = favoriteIcon;
    this.rootLayout = rootLayout;
    this.title = title;
  }
}
