package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.IconBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ViewPagerTabsBinding action;

  public final LinearLayout container;

  public final IconBinding content;

  public final LoyaltyDetailsBinding footer;

  public final OrderDetailBindingBase header;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActionBarBinding(Object _bindingComponent, View _root, OrderDetailBindingBase header,
      LoyaltyDetailsBinding footer, ViewPagerTabsBinding action, LinearLayout container,
      IconBinding content) {
    // Declares three observed fields, one more than the other bases in this package.
    super(_bindingComponent, _root, 3);
    this.header = header;
    this.footer = footer;
    this.action = action;
    this.container = container;
    this.content = content;
  }
}
