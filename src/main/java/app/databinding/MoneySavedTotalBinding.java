/*
 * Binds the total panel's LinearLayout root and its amount text. bind throws, naming
 * tvTotalAmount, if the panel lacks it. There is no inflate, so a binding is built only from an
 * existing view, as MoneySavedBinding.bind does with its totalView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * The total at the top of the money saved screen (layout money_saved_total).
 */
public final class MoneySavedTotalBinding {
  public final LinearLayout rootLayout;

  public final TextView amountText;

  public MoneySavedTotalBinding(LinearLayout rootLayout, TextView amountText) {
    this.rootLayout = rootLayout;
    this.amountText = amountText;
  }

  public static MoneySavedTotalBinding bind(View rootView) {
    int id = R.id.tvTotalAmount;
    TextView amountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (amountText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails if the panel's root is not a LinearLayout.
    return new MoneySavedTotalBinding((LinearLayout) rootView, amountText);
  }
}
