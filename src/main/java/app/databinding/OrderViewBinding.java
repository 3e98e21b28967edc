package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.activities.orderview.OrderRedeemer;

/**
 * View binding of the order screen's bottom sheet (the include that OrderViewBinding2 binds by
 * hand). The screen's callbacks read some of its views under the names the order screen gave them:
 * the status and confirmed animations, the header (the order info row), the sheet layout, the
 * redeem button or redeemer (the swipe control), the info container or sheet content shown after
 * collecting (the confirmed layout), the redeem container (the tap-to-collect row) and the redeem
 * layout.
 */
public final class OrderViewBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final LottieAnimationView animationView;
   public final LottieAnimationView animationViewStep2;
   public final TextView bigOrderIdRedeem;
   public final LinearLayout collectionConfirmedLayout;
   public final ImageView imClose;
   public final TextView infoTitle;
   public final CoordinatorLayout sheetLayout;
   public final RelativeLayout orderInfoView;
   public final OrderRedeemer orderRedeemer;
   public final TextView storeNameBottomSheet;
   public final Button tapToCollectBtn;
   public final LinearLayout tapToCollectView;
   public final TextView tvBottomSheetQuantityLabel;
   public final TextView tvBottomsheetItemName;
   public final View viewRedeem;

   public final LottieAnimationView lottieStatus;
   public final LottieAnimationView lottieConfirmed;
   public final RelativeLayout headerLayout;
   public final CoordinatorLayout orderLayout;
   public final CoordinatorLayout coordinator;
   public final OrderRedeemer redeemButton;
   public final LinearLayout infoContainer;
   public final LinearLayout redeemContainer;
   public final View redeemLayout;
   public final LinearLayout sheetContent;
   public final OrderRedeemer redeemer;

   public OrderViewBinding(CoordinatorLayout rootView, LottieAnimationView animationView,
         LottieAnimationView animationViewStep2, TextView bigOrderIdRedeem,
         LinearLayout collectionConfirmedLayout, ImageView imClose, TextView infoTitle,
         CoordinatorLayout sheetLayout, RelativeLayout orderInfoView, OrderRedeemer orderRedeemer,
         TextView storeNameBottomSheet, Button tapToCollectBtn, LinearLayout tapToCollectView,
         TextView tvBottomSheetQuantityLabel, TextView tvBottomsheetItemName, View viewRedeem) {
      this.rootView = rootView;
      this.animationView = animationView;
      this.animationViewStep2 = animationViewStep2;
      this.bigOrderIdRedeem = bigOrderIdRedeem;
      this.collectionConfirmedLayout = collectionConfirmedLayout;
      this.imClose = imClose;
      this.infoTitle = infoTitle;
      this.sheetLayout = sheetLayout;
      this.orderInfoView = orderInfoView;
      this.orderRedeemer = orderRedeemer;
      this.storeNameBottomSheet = storeNameBottomSheet;
      this.tapToCollectBtn = tapToCollectBtn;
      this.tapToCollectView = tapToCollectView;
      this.tvBottomSheetQuantityLabel = tvBottomSheetQuantityLabel;
      this.tvBottomsheetItemName = tvBottomsheetItemName;
      this.viewRedeem = viewRedeem;
      this.lottieStatus = animationView;
      this.lottieConfirmed = animationViewStep2;
      this.headerLayout = orderInfoView;
      this.orderLayout = sheetLayout;
      this.coordinator = sheetLayout;
      this.redeemButton = orderRedeemer;
      this.infoContainer = collectionConfirmedLayout;
      this.redeemContainer = tapToCollectView;
      this.redeemLayout = viewRedeem;
      this.sheetContent = collectionConfirmedLayout;
      this.redeemer = orderRedeemer;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }
}
