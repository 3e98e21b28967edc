package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the order screen's bottom sheet (AbstractOrderViewBinding.orderBottomSheet,
 * bound by OrderViewBinding2), under the names the order screen's callbacks read: the sheet is
 * its own coordinator and order layout, its header is the order info row, the redeem button is
 * the swipe redeemer, the tap-to-collect row is the redeem/info container and the confirmed
 * row the redeem layout shown once the order is collected.
 */
public final class OrderViewBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final LottieAnimationView lottieStatus;
    public final LottieAnimationView lottieConfirmed;
    public final TextView bigOrderIdRedeem;
    public final LinearLayout redeemLayout;
    public final ImageView closeButton;
    public final TextView infoTitle;
    public final CoordinatorLayout coordinator;
    public final CoordinatorLayout orderLayout;
    public final RelativeLayout headerLayout;
    public final View orderRedeemer;
    public final View redeemButton;
    public final TextView storeName;
    public final Button tapToCollectBtn;
    public final LinearLayout redeemContainer;
    public final LinearLayout infoContainer;
    public final TextView quantityLabel;
    public final TextView itemName;
    public final View viewRedeem;

    public OrderViewBinding(CoordinatorLayout root, LottieAnimationView animationView,
            LottieAnimationView animationViewStep2, TextView bigOrderIdRedeem, LinearLayout collectionConfirmedLayout,
            ImageView imClose, TextView infoTitle, CoordinatorLayout sheetLayout, RelativeLayout orderInfoView,
            View orderRedeemer, TextView storeNameBottomSheet, Button tapToCollectBtn, LinearLayout tapToCollectView,
            TextView tvBottomSheetQuantityLabel, TextView tvBottomsheetItemName, View viewRedeem) {
        this.root = root;
        this.lottieStatus = animationView;
        this.lottieConfirmed = animationViewStep2;
        this.bigOrderIdRedeem = bigOrderIdRedeem;
        this.redeemLayout = collectionConfirmedLayout;
        this.closeButton = imClose;
        this.infoTitle = infoTitle;
        this.coordinator = sheetLayout;
        this.orderLayout = sheetLayout;
        this.headerLayout = orderInfoView;
        this.orderRedeemer = orderRedeemer;
        this.redeemButton = orderRedeemer;
        this.storeName = storeNameBottomSheet;
        this.tapToCollectBtn = tapToCollectBtn;
        this.redeemContainer = tapToCollectView;
        this.infoContainer = tapToCollectView;
        this.quantityLabel = tvBottomSheetQuantityLabel;
        this.itemName = tvBottomsheetItemName;
        this.viewRedeem = viewRedeem;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
