/*
 * Binds the CO2e saved header by finding its single required title view under a given root; bind
 * either returns a holder of both views or throws, naming the absent id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * The header of the CO2e saved screen (layout co2e_saved_header): its title over the figures.
 */
public final class HeaderBinding {
  public final View root;

  public final TextView titleText;

  public HeaderBinding(View root, TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  public static HeaderBinding bind(View rootView) {
    int id = R.id.tvHeaderTitle;
    TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Fails at once with the resource name instead of handing back a binding whose title is
      // null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HeaderBinding(rootView, titleText);
  }
}
