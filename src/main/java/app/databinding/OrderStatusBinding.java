/*
 * Gives the order status module's views typed, named access. inflate creates the
 * order_status_module tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the 23 child views by id, rejects the layout if any of them is absent, and builds the
 * binding through the private constructor. The fields are public and final, so callers read them
 * directly and none can be reassigned after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout order_status_module: the order screen's status module: store logo and item name, status icon and text on their background, the order id (label and number), the info text, and the refund timeline (received, processed, completed) that the expander opens.
 */
public final class OrderStatusBinding implements ViewBinding {
   /**
    * Held privately and exposed through getRoot. It is typed as LinearLayout because bind casts
    * the root to that class.
    */
   private final LinearLayout rootView;
   public final LinearLayout parentLayout;
   public final ImageView imLogo;
   public final TextView tvItemName;
   /**
    * Typed as a plain View, so only View methods are available on it without a cast.
    */
   public final View orderStateBackground;
   public final ImageView imStatus;
   public final TextView tvStatus;
   public final TextView tvOrderID;
   public final TextView bigOrderId;
   public final TextView orderInfoText;
   public final ImageView info;
   public final ImageView expanderBtn;
   public final LinearLayout paymentStatusLayout;
   public final ImageView receivedIcon;
   public final TextView tvReceivedTitle;
   public final TextView tvReceivedDate;
   public final ImageView topLine;
   public final ImageView processedIcon;
   public final TextView tvProcessedTitle;
   public final TextView tvProcessedDate;
   public final ImageView bottomLine;
   public final ImageView completedIcon;
   public final TextView tvCompletedTitle;
   public final TextView tvCompletedDate;

   /**
    * Parameter order matches the field order. With runs of TextViews and ImageViews side by side,
    * a swapped argument in bind compiles silently and points a field at the wrong view.
    */
   private OrderStatusBinding(LinearLayout rootView, LinearLayout parentLayout, ImageView imLogo, TextView tvItemName, View orderStateBackground, ImageView imStatus, TextView tvStatus, TextView tvOrderID, TextView bigOrderId, TextView orderInfoText, ImageView info, ImageView expanderBtn, LinearLayout paymentStatusLayout, ImageView receivedIcon, TextView tvReceivedTitle, TextView tvReceivedDate, ImageView topLine, ImageView processedIcon, TextView tvProcessedTitle, TextView tvProcessedDate, ImageView bottomLine, ImageView completedIcon, TextView tvCompletedTitle, TextView tvCompletedDate) {
      this.rootView = rootView;
      this.parentLayout = parentLayout;
      this.imLogo = imLogo;
      this.tvItemName = tvItemName;
      this.orderStateBackground = orderStateBackground;
      this.imStatus = imStatus;
      this.tvStatus = tvStatus;
      this.tvOrderID = tvOrderID;
      this.bigOrderId = bigOrderId;
      this.orderInfoText = orderInfoText;
      this.info = info;
      this.expanderBtn = expanderBtn;
      this.paymentStatusLayout = paymentStatusLayout;
      this.receivedIcon = receivedIcon;
      this.tvReceivedTitle = tvReceivedTitle;
      this.tvReceivedDate = tvReceivedDate;
      this.topLine = topLine;
      this.processedIcon = processedIcon;
      this.tvProcessedTitle = tvProcessedTitle;
      this.tvProcessedDate = tvProcessedDate;
      this.bottomLine = bottomLine;
      this.completedIcon = completedIcon;
      this.tvCompletedTitle = tvCompletedTitle;
      this.tvCompletedDate = tvCompletedDate;
   }

   /**
    * Returns the root that bind received, narrowed to LinearLayout by the covariant return type.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Shortcut with no parent: the inflated root gets no layout params from a container and is not
    * attached.
    */
   public static OrderStatusBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static OrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent with attachToRoot false yields params suited to that parent
      // but leaves the adding to the next step. That way inflate returns the module root rather
      // than the parent.
      View root = inflater.inflate(R.layout.order_status_module, parent, false);
      if (attachToParent) {
         // Reached only when attachToParent is true; a null parent here throws a
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   public static OrderStatusBinding bind(View rootView) {
      // Each lookup searches below rootView and returns null instead of throwing, so a missing id
      // is caught only by the combined check after all 23 lookups.
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, R.id.parentLayout);
      ImageView imLogo = ViewBindings.findChildViewById(rootView, R.id.imLogo);
      TextView tvItemName = ViewBindings.findChildViewById(rootView, R.id.tvItemName);
      View orderStateBackground = ViewBindings.findChildViewById(rootView, R.id.orderStateBackground);
      ImageView imStatus = ViewBindings.findChildViewById(rootView, R.id.imStatus);
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      TextView tvOrderID = ViewBindings.findChildViewById(rootView, R.id.tvOrderID);
      TextView bigOrderId = ViewBindings.findChildViewById(rootView, R.id.bigOrderId);
      TextView orderInfoText = ViewBindings.findChildViewById(rootView, R.id.orderInfoText);
      ImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
      ImageView expanderBtn = ViewBindings.findChildViewById(rootView, R.id.expanderBtn);
      LinearLayout paymentStatusLayout = ViewBindings.findChildViewById(rootView, R.id.paymentStatusLayout);
      ImageView receivedIcon = ViewBindings.findChildViewById(rootView, R.id.receivedIcon);
      TextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, R.id.tvReceivedTitle);
      TextView tvReceivedDate = ViewBindings.findChildViewById(rootView, R.id.tvReceivedDate);
      ImageView topLine = ViewBindings.findChildViewById(rootView, R.id.topLine);
      ImageView processedIcon = ViewBindings.findChildViewById(rootView, R.id.processedIcon);
      TextView tvProcessedTitle = ViewBindings.findChildViewById(rootView, R.id.tvProcessedTitle);
      TextView tvProcessedDate = ViewBindings.findChildViewById(rootView, R.id.tvProcessedDate);
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottomLine);
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, R.id.completedIcon);
      TextView tvCompletedTitle = ViewBindings.findChildViewById(rootView, R.id.tvCompletedTitle);
      TextView tvCompletedDate = ViewBindings.findChildViewById(rootView, R.id.tvCompletedDate);
      // One missing view out of the 23 rejects the whole binding. The message names the layout,
      // not the id, so finding the absent view means checking the layout against these ids.
      if (parentLayout == null || imLogo == null || tvItemName == null || orderStateBackground == null || imStatus == null || tvStatus == null || tvOrderID == null || bigOrderId == null || orderInfoText == null || info == null || expanderBtn == null || paymentStatusLayout == null || receivedIcon == null || tvReceivedTitle == null || tvReceivedDate == null || topLine == null || processedIcon == null || tvProcessedTitle == null || tvProcessedDate == null || bottomLine == null || completedIcon == null || tvCompletedTitle == null || tvCompletedDate == null) {
         throw new NullPointerException("Missing required view in order_status_module");
      }
      // The cast assumes the module root is a LinearLayout. Any other root class fails here with a
      // ClassCastException, even after all views were found.
      return new OrderStatusBinding((LinearLayout) rootView, parentLayout, imLogo, tvItemName, orderStateBackground, imStatus, tvStatus, tvOrderID, bigOrderId, orderInfoText, info, expanderBtn, paymentStatusLayout, receivedIcon, tvReceivedTitle, tvReceivedDate, topLine, processedIcon, tvProcessedTitle, tvProcessedDate, bottomLine, completedIcon, tvCompletedTitle, tvCompletedDate);
   }
}
