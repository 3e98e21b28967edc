/*
 * Holds the money saved screen's root and six children, one of them a nested
 * MoneySavedTotalBinding for the total panel. bind resolves the children in a fixed order, builds
 * the nested binding as soon as its view is found, and throws naming the first id that failed.
 * inflate creates the tree with no parent. The class does not implement ViewBinding and gives its
 * root through root() and the public rootLayout field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * The money saved screen (layout activity_money_saved): the total, the month cards, the error
 * view and the button to find food.
 */
public final class MoneySavedBinding {
  public final ConstraintLayout rootLayout;

  public final ImageButton backButton;

  public final TextView titleView;

  /**
   * The total panel's binding, built during bind from the view with id totalView.
   */
  public final MoneySavedTotalBinding sortBinding;

  public final RecyclerView recyclerView;

  public final GenericErrorView errorView;

  public final Button actionButton;

  public MoneySavedBinding(ConstraintLayout rootLayout, ImageButton backButton, TextView titleView,
      MoneySavedTotalBinding sortBinding, RecyclerView recyclerView, GenericErrorView errorView,
      Button actionButton) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleView = titleView;
    this.sortBinding = sortBinding;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.actionButton = actionButton;
  }

  /**
   * Returns the same object as rootLayout, typed as a plain View.
   */
  public View root() {
    return rootLayout;
  }

  public static MoneySavedBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_money_saved, null, false));
  }

  /** Looks up each child by id and fails fast, naming the view, if the layout lacks one. */
  public static MoneySavedBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing view's id for the message built
    // after the block.
    missingId: {
      id = R.id.ivToolbarBack;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.tvMonthTitle;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.totalView;
      View totalView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }
      // The total is bound here, before rvMonths is checked. A total view lacking tvTotalAmount
      // therefore throws from MoneySavedTotalBinding, naming that id, even if later views are also
      // missing. The total view must be a LinearLayout.
      MoneySavedTotalBinding sortBinding = MoneySavedTotalBinding.bind(totalView);
      id = R.id.rvMonths;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.errorView;
      GenericErrorView errorView = (GenericErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.btnFindFood;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only once all six lookups succeeded. The root must be a ConstraintLayout for the
      // cast.
      return new MoneySavedBinding((ConstraintLayout) rootView, backButton, titleView, sortBinding,
          recyclerView, errorView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
