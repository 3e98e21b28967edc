package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list screen with a title, a subtitle and a RecyclerView.
 */
public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ConstraintLayout rootLayout;

  public final RecyclerView listView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The views are stored in the order given. rootLayout is expected to be the layout root.
   */
  public ListScreenBinding(Object _bindingComponent, View root,
      ConstraintLayout rootLayout, RecyclerView listView,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.monthly_orders, root, attachToRoot, null);
  }
}
