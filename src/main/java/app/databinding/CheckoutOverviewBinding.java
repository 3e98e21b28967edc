/*
 * Collects the checkout overview's views so the screen can fill in the parcel, contact, address
 * and payment rows and wire up their buttons. The one-argument inflate forwards to the
 * three-argument one with no parent, which inflates detached and hands the root to bind. bind
 * first looks up every view and then fails as a whole if any one is absent. It wraps the confirm
 * row and the other-payment row in small nested holders.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.PreferredBuyButton;

/**
 * View binding of layout checkout_overview: the manufacturer parcel checkout overview: item, quantity, price and pickup time, the delivery address and contact rows with their edit buttons, the payment methods, buy and other-payment buttons, and the confirm row.
 */
public final class CheckoutOverviewBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton ibBack;
   public final TextView parcelTitle;
   public final TextView descriptionInfo;
   public final TextView quantityInfo;
   public final TextView priceLabel;
   public final TextView timeField;
   public final ImageButton infoEditBtn;
   public final TextView nameTv;
   public final TextView emailInfo;
   public final ImageView phoneIcon;
   public final TextView phoneInfo;
   public final ImageButton adressEditBtn;
   public final TextView streetName;
   public final TextView streetNameTwo;
   public final TextView city;
   public final TextView deliveryDetails;
   public final LinearLayout llPaymentMethods;
   public final Button btnBuy;
   public final Button btnPaymentOther;
   /**
    * This is a nested holder rather than a plain view, so callers reach the button through
    * confirmLayout.confirmButton and the row itself through confirmLayout.root.
    */
   public final ConfirmLayout confirmLayout;
   /**
    * Typed as PreferredBuyButton, so the layout's paymentButton must be that custom view. The
    * generic lookup result is cast when assigned in bind, and any other view type there throws
    * ClassCastException.
    */
   public final PreferredBuyButton paymentButton;
   public final Button selectPaymentButton;
   /**
    * Holds only the row's root; none of the row's children are bound here.
    */
   public final PaymentOtherLayout paymentOtherLayout;

   /** The confirm row: its button. */
   public static final class ConfirmLayout {
      public final LinearLayout root;
      public final Button confirmButton;

      /**
       * Package-private, so only bind builds it, pairing the row with the button found inside that
       * row.
       */
      ConfirmLayout(LinearLayout root, Button confirmButton) {
         this.root = root;
         this.confirmButton = confirmButton;
      }
   }

   /** The row offering another payment method. */
   public static final class PaymentOtherLayout {
      public final LinearLayout root;

      /**
       * Package-private, so only bind creates it, around the row it found by id.
       */
      PaymentOtherLayout(LinearLayout root) {
         this.root = root;
      }
   }

   /**
    * Private, so every instance comes from bind, where every looked-up view, the nested confirm
    * button included, has been checked for null.
    */
   private CheckoutOverviewBinding(LinearLayout rootView, ImageButton ibBack, TextView parcelTitle, TextView descriptionInfo, TextView quantityInfo, TextView priceLabel, TextView timeField, ImageButton infoEditBtn, TextView nameTv, TextView emailInfo, ImageView phoneIcon, TextView phoneInfo, ImageButton adressEditBtn, TextView streetName, TextView streetNameTwo, TextView city, TextView deliveryDetails, LinearLayout llPaymentMethods, Button btnBuy, Button btnPaymentOther, ConfirmLayout confirmLayout, PreferredBuyButton paymentButton, Button selectPaymentButton, PaymentOtherLayout paymentOtherLayout) {
      this.rootView = rootView;
      this.ibBack = ibBack;
      this.parcelTitle = parcelTitle;
      this.descriptionInfo = descriptionInfo;
      this.quantityInfo = quantityInfo;
      this.priceLabel = priceLabel;
      this.timeField = timeField;
      this.infoEditBtn = infoEditBtn;
      this.nameTv = nameTv;
      this.emailInfo = emailInfo;
      this.phoneIcon = phoneIcon;
      this.phoneInfo = phoneInfo;
      this.adressEditBtn = adressEditBtn;
      this.streetName = streetName;
      this.streetNameTwo = streetNameTwo;
      this.city = city;
      this.deliveryDetails = deliveryDetails;
      this.llPaymentMethods = llPaymentMethods;
      this.btnBuy = btnBuy;
      this.btnPaymentOther = btnPaymentOther;
      this.confirmLayout = confirmLayout;
      this.paymentButton = paymentButton;
      this.selectPaymentButton = selectPaymentButton;
      this.paymentOtherLayout = paymentOtherLayout;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * For callers with no parent: nothing is attached, so the caller must add the returned root
    * itself.
    */
   public static CheckoutOverviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CheckoutOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflated detached so the returned view is the layout root itself. When
      // attachToParent is true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.checkout_overview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static CheckoutOverviewBinding bind(View rootView) {
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, R.id.ibBack);
      TextView parcelTitle = ViewBindings.findChildViewById(rootView, R.id.parcelTitle);
      TextView descriptionInfo = ViewBindings.findChildViewById(rootView, R.id.descriptionInfo);
      TextView quantityInfo = ViewBindings.findChildViewById(rootView, R.id.quantityInfo);
      TextView priceLabel = ViewBindings.findChildViewById(rootView, R.id.priceLabel);
      TextView timeField = ViewBindings.findChildViewById(rootView, R.id.timeField);
      ImageButton infoEditBtn = ViewBindings.findChildViewById(rootView, R.id.infoEditBtn);
      TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.nameTv);
      TextView emailInfo = ViewBindings.findChildViewById(rootView, R.id.emailInfo);
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, R.id.phoneIcon);
      TextView phoneInfo = ViewBindings.findChildViewById(rootView, R.id.phoneInfo);
      ImageButton adressEditBtn = ViewBindings.findChildViewById(rootView, R.id.adressEditBtn);
      TextView streetName = ViewBindings.findChildViewById(rootView, R.id.streetName);
      TextView streetNameTwo = ViewBindings.findChildViewById(rootView, R.id.streetNameTwo);
      TextView city = ViewBindings.findChildViewById(rootView, R.id.city);
      TextView deliveryDetails = ViewBindings.findChildViewById(rootView, R.id.deliveryDetails);
      LinearLayout llPaymentMethods = ViewBindings.findChildViewById(rootView, R.id.llPaymentMethods);
      Button btnBuy = ViewBindings.findChildViewById(rootView, R.id.btnBuy);
      Button btnPaymentOther = ViewBindings.findChildViewById(rootView, R.id.btnPaymentOther);
      // The confirm button is searched for only inside the confirm row, not the whole tree. If the
      // row is missing, that lookup is skipped and the button stays null, which the check below
      // then rejects.
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, R.id.confirmLayout);
      Button confirmButton = confirmLayout == null ? null : ViewBindings.findChildViewById(confirmLayout, R.id.confirmButton);
      PreferredBuyButton paymentButton = ViewBindings.findChildViewById(rootView, R.id.paymentButton);
      Button selectPaymentButton = ViewBindings.findChildViewById(rootView, R.id.selectPaymentButton);
      LinearLayout paymentOtherLayout = ViewBindings.findChildViewById(rootView, R.id.paymentOtherLayout);
      // One combined check runs after all lookups, and any null throws with a message naming only
      // the layout. A view added to checkout_overview must therefore be added both to the lookups
      // and to this condition, or a missing one goes unreported.
      if (ibBack == null || parcelTitle == null || descriptionInfo == null || quantityInfo == null || priceLabel == null || timeField == null || infoEditBtn == null || nameTv == null || emailInfo == null || phoneIcon == null || phoneInfo == null || adressEditBtn == null || streetName == null || streetNameTwo == null || city == null || deliveryDetails == null || llPaymentMethods == null || btnBuy == null || btnPaymentOther == null || confirmLayout == null || confirmButton == null || paymentButton == null || selectPaymentButton == null || paymentOtherLayout == null) {
         throw new NullPointerException("Missing required view in checkout_overview");
      }
      // The root is cast to LinearLayout here, so a different root type throws ClassCastException.
      // The two rows are wrapped in their nested holders just before construction.
      return new CheckoutOverviewBinding((LinearLayout) rootView, ibBack, parcelTitle, descriptionInfo, quantityInfo, priceLabel, timeField, infoEditBtn, nameTv, emailInfo, phoneIcon, phoneInfo, adressEditBtn, streetName, streetNameTwo, city, deliveryDetails, llPaymentMethods, btnBuy, btnPaymentOther, new ConfirmLayout(confirmLayout, confirmButton), paymentButton, selectPaymentButton, new PaymentOtherLayout(paymentOtherLayout));
   }
}
