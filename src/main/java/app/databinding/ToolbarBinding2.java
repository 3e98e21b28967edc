/*
 * Abstract data-binding base that keeps a back button, a description container and a title. The
 * constructor takes the container before the title, so subclasses must pass their arguments in
 * that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  public final ImageButton btnBack;

  public final LinearLayout llDescription;

  public final TextView toolbarTitle;

  public ToolbarBinding2(Object _bindingComponent, View _root, ImageButton btnBack,
      LinearLayout llDescription, TextView toolbarTitle) {
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.llDescription = llDescription;
    this.toolbarTitle = toolbarTitle;
  }
}
