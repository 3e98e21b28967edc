/*
 * Abstract data-binding base that stores five views and nested bindings handed in by a subclass,
 * without changing them. A static factory inflates its layout through data binding. The base
 * tracks three local observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.IconBinding;

import com.app.tgtg.R;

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
    // The 3 is the number of local observable fields ViewDataBinding reserves for this binding.
    super(_bindingComponent, _root, 3);
    this.header = header;
    this.footer = footer;
    this.action = action;
    this.container = container;
    this.content = content;
  }

  /** The manufacturer order screen (layout mnu_order_details), bound as OrderDetailsBinding. */
  public static ActionBarBinding inflate(LayoutInflater inflater) {
    // The null parent and false attach return a detached root, and the last null selects the
    // default binding component; the generic return is cast to ActionBarBinding by inference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mnu_order_details, null, false, null);
  }
}
