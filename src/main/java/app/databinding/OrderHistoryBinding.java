/*
 * Binds the order history root with its back button, order list, error view and a header row
 * wrapped in the nested Header class. bind looks up every view first and reaches the count text
 * through the header row rather than the root. It then throws one combined error if anything is
 * missing, so a constructed binding holds no null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * View binding of layout order_history: the order history screen's back button, the month list,
 * its error view and the header row with the saved-bags count (sortBy).
 */
public final class OrderHistoryBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton ivBack;
   public final RecyclerView orderList;
   public final GenericErrorView errorView;
   public final Header sortBy;

   /** The header row: its title and the count of bags saved. */
   public static final class Header {
      public final LinearLayout root;
      public final TextView countView;

      /**
       * The constructor is package-private, so only code in this package, such as bind, can build
       * a Header.
       */
      Header(LinearLayout root, TextView countView) {
         this.root = root;
         this.countView = countView;
      }
   }

   private OrderHistoryBinding(LinearLayout rootView, ImageButton ivBack, RecyclerView orderList,
         GenericErrorView errorView, Header sortBy) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.orderList = orderList;
      this.errorView = errorView;
      this.sortBy = sortBy;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static OrderHistoryBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.order_history, null, false));
   }

   /**
    * The root must be a LinearLayout for the cast when the binding is built.
    */
   public static OrderHistoryBinding bind(View rootView) {
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, R.id.orderList);
      GenericErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      LinearLayout sortBy = ViewBindings.findChildViewById(rootView, R.id.sortBy);
      // The count is searched only within the header row. A missing header leaves countView null,
      // which the check below reports.
      TextView countView = sortBy == null ? null : ViewBindings.findChildViewById(sortBy, R.id.countView);
      // sortBy is not tested on its own: it cannot be null once countView is found, since
      // countView was looked up inside it.
      if (ivBack == null || orderList == null || errorView == null || countView == null) {
         throw new NullPointerException("Missing required view in order_history");
      }
      return new OrderHistoryBinding((LinearLayout) rootView, ivBack, orderList, errorView,
            new Header(sortBy, countView));
   }
}
