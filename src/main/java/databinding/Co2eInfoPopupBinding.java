/*
 * Plain holder of the CO2e popup's five views, set once through the constructor and never changed;
 * it does no lookup itself, so whoever builds it must pass views already found in the inflated
 * layout.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The popup that explains CO2e (layout co2e_info_popup); Co2eClickListener looks its views up.
 */
public final class Co2eInfoPopupBinding {
  public final LinearLayout rootLayout;

  public final Button positiveButton;

  public final ImageView coverImage;

  public final TextView descriptionText;

  public final TextView titleText;

  public Co2eInfoPopupBinding(LinearLayout rootLayout, Button positiveButton, ImageView coverImage,
      TextView descriptionText, TextView titleText) {
    this.rootLayout = rootLayout;
    this.positiveButton = positiveButton;
    this.coverImage = coverImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
