/*
 * Binds the overview module's LinearLayout root and fourteen children. They are six text fields,
 * four buttons, and the content, expandable, bottom and banner containers. Both inflate overloads
 * end in bind, and the single-argument one inflates with no parent and leaves attaching to the
 * caller. bind fetches every view first and rejects the layout as a whole if any is missing. Since
 * only bind calls the private constructor, each public field is non-null once a binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout order_overview_module: the order screen's overview module: store and item, pickup time and address, quantity and order id in the content view, the expandable actions (store, collection info, cancel, help) and the bottom view.
 */
public final class OrderOverviewBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout contentView;
   public final TextView tvStoreName;
   public final TextView tvItemName;
   public final TextView tvPickupTime;
   public final TextView tvAddress;
   public final TextView tvQuantity;
   public final TextView tvOrderId;
   public final LinearLayout expandableLayout;
   public final Button btnStore;
   public final Button btnCollectionInfo;
   public final Button btnCancel;
   public final Button btnHelp;
   public final LinearLayout bottomView;
   public final LinearLayout bannerView;

   private OrderOverviewBinding(LinearLayout rootView, LinearLayout contentView, TextView tvStoreName, TextView tvItemName, TextView tvPickupTime, TextView tvAddress, TextView tvQuantity, TextView tvOrderId, LinearLayout expandableLayout, Button btnStore, Button btnCollectionInfo, Button btnCancel, Button btnHelp, LinearLayout bottomView, LinearLayout bannerView) {
      this.rootView = rootView;
      this.contentView = contentView;
      this.tvStoreName = tvStoreName;
      this.tvItemName = tvItemName;
      this.tvPickupTime = tvPickupTime;
      this.tvAddress = tvAddress;
      this.tvQuantity = tvQuantity;
      this.tvOrderId = tvOrderId;
      this.expandableLayout = expandableLayout;
      this.btnStore = btnStore;
      this.btnCollectionInfo = btnCollectionInfo;
      this.btnCancel = btnCancel;
      this.btnHelp = btnHelp;
      this.bottomView = bottomView;
      this.bannerView = bannerView;
   }

   /**
    * Narrows ViewBinding's root to the LinearLayout passed in.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Passing a null parent means the root's layout_* attributes get no container to apply to. The
    * caller adds getRoot() itself.
    */
   public static OrderOverviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater never attaches, so the root takes parent's layout params while this method
    * decides whether to add it. parent must be non-null when attachToParent is true.
    */
   public static OrderOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.order_overview_module, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Every lookup searches below rootView, not the root itself, so nested ids such as the buttons
    * inside expandableLayout are found from the top.
    */
   public static OrderOverviewBinding bind(View rootView) {
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, R.id.tvStoreName);
      TextView tvItemName = ViewBindings.findChildViewById(rootView, R.id.tvItemName);
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, R.id.tvPickupTime);
      TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, R.id.tvQuantity);
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, R.id.tvOrderId);
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, R.id.expandableLayout);
      Button btnStore = ViewBindings.findChildViewById(rootView, R.id.btnStore);
      Button btnCollectionInfo = ViewBindings.findChildViewById(rootView, R.id.btnCollectionInfo);
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      Button btnHelp = ViewBindings.findChildViewById(rootView, R.id.btnHelp);
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, R.id.bottomView);
      LinearLayout bannerView = ViewBindings.findChildViewById(rootView, R.id.bannerView);
      // All fourteen lookups run before this check, even after one fails. The message names only
      // the layout, not which of the fourteen ids was absent.
      if (contentView == null || tvStoreName == null || tvItemName == null || tvPickupTime == null || tvAddress == null || tvQuantity == null || tvOrderId == null || expandableLayout == null || btnStore == null || btnCollectionInfo == null || btnCancel == null || btnHelp == null || bottomView == null || bannerView == null) {
         throw new NullPointerException("Missing required view in order_overview_module");
      }
      // Reached only when every view was found. The root must be a LinearLayout for the cast.
      return new OrderOverviewBinding((LinearLayout) rootView, contentView, tvStoreName, tvItemName, tvPickupTime, tvAddress, tvQuantity, tvOrderId, expandableLayout, btnStore, btnCollectionInfo, btnCancel, btnHelp, bottomView, bannerView);
   }
}
