/*
 * Holds the checkout sheet's views for callers, without finding any of them itself. The public
 * constructor stores each argument unchanged with no null checks, so a field is null whenever the
 * caller passed null. getRoot returns the CoordinatorLayout given as rootView, which serves as the
 * root of this ViewBinding. Callers reach the other 35 views through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.analytics.MultiTypeHandler;
import com.app.tgtg.customview.PreferredBuyButton;

/**
 * View binding of layout embedded_checkout: the checkout sheet's pages (allergens, checkout with
 * quantity, price and pickup, payment options), built by EmbeddedCheckoutFragment from the views it
 * looks up. The black Google Pay button is optional and held through its click handler, or null.
 */
public final class EmbeddedCheckoutBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   /**
    * Four fields are Buttons, thirteen are LinearLayouts and seven are TextViews. Within each
    * type, only argument order decides which view lands in which field.
    */
   public final Button btnAllergensPositive;
   public final Button btnBuy;
   public final Button btnGoBack;
   /**
    * The only field not typed as a view, so view methods are not available through it.
    */
   public final MultiTypeHandler btnGooglePayBlack;
   public final Button btnPaymentOther;
   public final PreferredBuyButton btnPrefBuy;
   /**
    * The three donation toggles are separate fields. Code that needs one selected at a time has to
    * uncheck the others itself.
    */
   public final ToggleButton donationOne;
   public final LinearLayout donationQuantitySelector;
   public final ToggleButton donationThree;
   public final ToggleButton donationTwo;
   public final ImageView ivDecreaseQuantity;
   public final ImageView ivIncreaseQuantity;
   /**
    * A plain View, so only View methods are available without a cast.
    */
   public final View line3;
   public final LinearLayout ll3dsWarning;
   public final LinearLayout llAllergens;
   public final LinearLayout llAllergensList;
   public final LinearLayout llCheckout;
   /**
    * A FrameLayout, unlike the other ll-prefixed fields, which are LinearLayouts.
    */
   public final FrameLayout llContainer;
   public final LinearLayout llFeeWarning;
   public final LinearLayout llPaymentMethods;
   public final LinearLayout llPaymentOptions;
   public final LinearLayout oldLayout;
   /**
    * optionList is a RecyclerView, while priceParts below is a ListView. Each shows rows through
    * its own kind of adapter.
    */
   public final RecyclerView optionList;
   public final LinearLayout pickup;
   public final LinearLayout priceLoader;
   public final ListView priceParts;
   public final LinearLayout quantityAndPrice;
   public final LinearLayout quantitySelector;
   public final TextView tvItemName;
   public final TextView tvMaxQuantity;
   public final TextView tvPickupTime;
   public final TextView tvSelectQuantity;
   public final TextView tvSelectedQuantity;
   public final TextView tvStoreName;
   public final TextView tvTerms;

   /**
    * Parameters follow the field order exactly, which is the order callers must use. There are 36
    * parameters including the root.
    */
   public EmbeddedCheckoutBinding(CoordinatorLayout rootView, Button btnAllergensPositive, Button btnBuy, Button btnGoBack, MultiTypeHandler btnGooglePayBlack, Button btnPaymentOther, PreferredBuyButton btnPrefBuy, ToggleButton donationOne, LinearLayout donationQuantitySelector, ToggleButton donationThree, ToggleButton donationTwo, ImageView ivDecreaseQuantity, ImageView ivIncreaseQuantity, View line3, LinearLayout ll3dsWarning, LinearLayout llAllergens, LinearLayout llAllergensList, LinearLayout llCheckout, FrameLayout llContainer, LinearLayout llFeeWarning, LinearLayout llPaymentMethods, LinearLayout llPaymentOptions, LinearLayout oldLayout, RecyclerView optionList, LinearLayout pickup, LinearLayout priceLoader, ListView priceParts, LinearLayout quantityAndPrice, LinearLayout quantitySelector, TextView tvItemName, TextView tvMaxQuantity, TextView tvPickupTime, TextView tvSelectQuantity, TextView tvSelectedQuantity, TextView tvStoreName, TextView tvTerms) {
      this.rootView = rootView;
      this.btnAllergensPositive = btnAllergensPositive;
      this.btnBuy = btnBuy;
      this.btnGoBack = btnGoBack;
      this.btnGooglePayBlack = btnGooglePayBlack;
      this.btnPaymentOther = btnPaymentOther;
      this.btnPrefBuy = btnPrefBuy;
      this.donationOne = donationOne;
      this.donationQuantitySelector = donationQuantitySelector;
      this.donationThree = donationThree;
      this.donationTwo = donationTwo;
      this.ivDecreaseQuantity = ivDecreaseQuantity;
      this.ivIncreaseQuantity = ivIncreaseQuantity;
      this.line3 = line3;
      this.ll3dsWarning = ll3dsWarning;
      this.llAllergens = llAllergens;
      this.llAllergensList = llAllergensList;
      this.llCheckout = llCheckout;
      this.llContainer = llContainer;
      this.llFeeWarning = llFeeWarning;
      this.llPaymentMethods = llPaymentMethods;
      this.llPaymentOptions = llPaymentOptions;
      this.oldLayout = oldLayout;
      this.optionList = optionList;
      this.pickup = pickup;
      this.priceLoader = priceLoader;
      this.priceParts = priceParts;
      this.quantityAndPrice = quantityAndPrice;
      this.quantitySelector = quantitySelector;
      this.tvItemName = tvItemName;
      this.tvMaxQuantity = tvMaxQuantity;
      this.tvPickupTime = tvPickupTime;
      this.tvSelectQuantity = tvSelectQuantity;
      this.tvSelectedQuantity = tvSelectedQuantity;
      this.tvStoreName = tvStoreName;
      this.tvTerms = tvTerms;
   }

   @Override
   public CoordinatorLayout getRoot() {
      // Typed as CoordinatorLayout, so callers get the concrete root without a cast.
      return rootView;
   }
}
