/*
 * Holds the root view and the one TextView found beneath it by id. bind is the only lookup path,
 * and it throws when that view is missing. It does not implement ViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * The CO2e total of the CO2e saved screen (layout co2e_saved_value).
 */
public final class SavedValueBinding {
  public final View root;

  public final TextView valueText;

  public SavedValueBinding(View root, TextView valueText) {
    this.root = root;
    this.valueText = valueText;
  }

  public static SavedValueBinding bind(View rootView) {
    int id = R.id.tvSavedValue;
    TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      // getResourceName turns the numeric id into its full resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SavedValueBinding(rootView, valueText);
  }
}
