package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a single-button layout whose text view is exposed as buttonView.
 */
public abstract class ButtonBinding extends androidx.databinding.i_2 {
  public static final int DEFAULT_FLAGS = 0;

  public final TextView buttonView;

  /**
   * buttonView is the only child the layout provides.
   */
  public ButtonBinding(Object _bindingComponent, View root,
      TextView buttonView) {
    super(0, root, _bindingComponent);
    this.buttonView = buttonView;
  }
}
