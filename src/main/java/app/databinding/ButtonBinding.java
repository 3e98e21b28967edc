/*
 * Abstract data binding that exposes the layout's single text button view; the zero given to the
 * base class means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final TextView buttonView;

  public ButtonBinding(Object _bindingComponent, View root,
      TextView buttonView) {
    super(_bindingComponent, root, 0);
    this.buttonView = buttonView;
  }
}
