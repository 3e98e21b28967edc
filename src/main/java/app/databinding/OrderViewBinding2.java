/*
 * Binds the order screen: a CoordinatorLayout root with a toolbar, a RecyclerView list, a dim
 * overlay, copy tooltips and an included bottom sheet. The public constructor has
 * ViewDataBinding.mapBindings locate nine views by ID or binding tag. The private constructor
 * builds the bottom-sheet binding with bindSheet and the toolbar binding with IconBinding.bind,
 * then passes everything to AbstractOrderViewBinding. finish then clears the layout tags and
 * schedules a first bind. No variables or observed fields are involved, so the dirty flag only
 * tracks whether a bind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderRedeemer;

import app.data.IconBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderViewBinding2 extends AbstractOrderViewBinding {
    /**
     * Maps each view's resource ID to its slot in the array that mapBindings fills. Slots 0 and 1,
     * the root CoordinatorLayout and a RelativeLayout, are found by binding tag instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.orderBottomSheet, 3);
        VIEW_IDS.put(R.id.rlLayout, 4);
        VIEW_IDS.put(R.id.rvOrder, 5);
        VIEW_IDS.put(R.id.dimView, 6);
        VIEW_IDS.put(R.id.copiedTooltip, 7);
        VIEW_IDS.put(R.id.tooltip, 8);
    }

    public OrderViewBinding2(View root) {
        // Nine is the slot count. The layout has no included layouts here, so the includes
        // argument is null.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private OrderViewBinding2(View root, Object[] bindings) {
        // bindSheet is static because it runs inside the super(...) argument list, before this
        // instance exists. If it throws, construction is aborted.
        super(null, root, (TextView) bindings[7], (ImageView) bindings[6], bindSheet(bindings), (CoordinatorLayout) bindings[0], (LinearLayout) bindings[4], (RecyclerView) bindings[5],
                bindings[2] != null ? IconBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[8]);
        finish(root, bindings);
    }

    /**
     * Builds the bottom sheet's OrderViewBinding from slot 3, or returns null when that slot is
     * empty. Each required child is looked up inside the success branch of the previous lookup, so
     * the first missing child ends the chain and leads to the exception below.
     */
    private static OrderViewBinding bindSheet(Object[] bindings) {
        TextView textView = (TextView) bindings[7];
        ImageView imageView = (ImageView) bindings[6];
        Object bottomSheet = bindings[3];
        OrderViewBinding orderViewBinding;
        // Binds the included bottom sheet; any missing child view is reported by its resource name.
        bindBottomSheet: {
            if (bottomSheet != null) {
                View sheetView = (View) bottomSheet;
                // id always holds the ID of the lookup about to be tried. When the chain fails, it
                // names exactly the view that was not found.
                int id = R.id.animationView;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(sheetView,
                        R.id.animationView);
                if (animationView != null) {
                    // For example, if animationView is found but animationViewStep2 is not, id
                    // stays R.id.animationViewStep2 and the exception message names that resource.
                    id = R.id.animationViewStep2;
                    LottieAnimationView animationViewStep2 = (LottieAnimationView) ViewBindings.findChildViewById(
                            sheetView, R.id.animationViewStep2);
                    if (animationViewStep2 != null) {
                        id = R.id.bigOrderIdRedeem;
                        TextView bigOrderIdRedeem = (TextView) ViewBindings.findChildViewById(sheetView,
                                R.id.bigOrderIdRedeem);
                        if (bigOrderIdRedeem != null) {
                            id = R.id.collectionConfirmedLayout;
                            LinearLayout collectionConfirmedLayout = (LinearLayout) ViewBindings.findChildViewById(
                                    sheetView, R.id.collectionConfirmedLayout);
                            if (collectionConfirmedLayout != null) {
                                id = R.id.imClose;
                                ImageView imClose = (ImageView) ViewBindings.findChildViewById(sheetView, R.id.imClose);
                                if (imClose != null) {
                                    id = R.id.infoTitle;
                                    TextView infoTitle = (TextView) ViewBindings.findChildViewById(sheetView,
                                            R.id.infoTitle);
                                    if (infoTitle != null) {
                                        // The sheet's root view is cast to CoordinatorLayout, and
                                        // that same object is passed twice to the OrderViewBinding
                                        // constructor.
                                        CoordinatorLayout sheetLayout = (CoordinatorLayout) sheetView;
                                        id = R.id.orderInfoView;
                                        RelativeLayout orderInfoView = (RelativeLayout) ViewBindings.findChildViewById(
                                                sheetView, R.id.orderInfoView);
                                        if (orderInfoView != null) {
                                            id = R.id.orderRedeemer;
                                            OrderRedeemer orderRedeemer = (OrderRedeemer) ViewBindings.findChildViewById(
                                                    sheetView, R.id.orderRedeemer);
                                            if (orderRedeemer != null) {
                                                id = R.id.storeNameBottomSheet;
                                                TextView storeNameBottomSheet = (TextView) ViewBindings
                                                        .findChildViewById(sheetView, R.id.storeNameBottomSheet);
                                                if (storeNameBottomSheet != null) {
                                                    id = R.id.tapToCollectBtn;
                                                    Button tapToCollectBtn = (Button) ViewBindings.findChildViewById(
                                                            sheetView, R.id.tapToCollectBtn);
                                                    if (tapToCollectBtn != null) {
                                                        id = R.id.tapToCollectView;
                                                        LinearLayout tapToCollectView = (LinearLayout) ViewBindings
                                                                .findChildViewById(sheetView, R.id.tapToCollectView);
                                                        if (tapToCollectView != null) {
                                                            id = R.id.tvBottomSheetQuantityLabel;
                                                            TextView tvBottomSheetQuantityLabel = (TextView) ViewBindings
                                                                    .findChildViewById(sheetView,
                                                                            R.id.tvBottomSheetQuantityLabel);
                                                            if (tvBottomSheetQuantityLabel != null) {
                                                                id = R.id.tvBottomsheetItemName;
                                                                TextView tvBottomsheetItemName = (TextView) ViewBindings
                                                                        .findChildViewById(sheetView,
                                                                                R.id.tvBottomsheetItemName);
                                                                if (tvBottomsheetItemName != null) {
                                                                    id = R.id.viewRedeem;
                                                                    View viewRedeem = ViewBindings.findChildViewById(
                                                                            sheetView, R.id.viewRedeem);
                                                                    if (viewRedeem != null) {
                                                                        // Reached only when all fourteen child lookups
                                                                        // return non-null. The break then leaves the labeled
                                                                        // block and skips the throw.
                                                                        orderViewBinding = new OrderViewBinding(
                                                                                sheetLayout, animationView,
                                                                                animationViewStep2, bigOrderIdRedeem,
                                                                                collectionConfirmedLayout, imClose,
                                                                                infoTitle, sheetLayout, orderInfoView,
                                                                                orderRedeemer, storeNameBottomSheet,
                                                                                tapToCollectBtn, tapToCollectView,
                                                                                tvBottomSheetQuantityLabel,
                                                                                tvBottomsheetItemName, viewRedeem);
                                                                        break bindBottomSheet;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the package:type/entry form of the ID. The
                // NullPointerException propagates out of the OrderViewBinding2 constructor.
                String resourceName = sheetView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached only when slot 3 is null, meaning the layout has no bottom-sheet view, so
            // orderBottomSheet becomes null.
            orderViewBinding = null;
        }
        return orderViewBinding;
    }

    /**
     * Runs after super(...) has returned. It clears the binding tags on the RelativeLayout in slot
     * 1 and on rootLayout, which mapBindings needed only to find those views. It then tags the
     * root with this binding under R.id.dataBinding and calls invalidateAll to schedule the first
     * pass.
     */
    private void finish(View root, Object[] bindings) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        Object obj = bindings[2];
        ((RelativeLayout) bindings[1]).setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets. requestRebind schedules executeBindings
            // rather than running it immediately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flag set
            // by invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or live data are registered, so every change notification is
        // reported as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set here. Clearing the flag is all a pass does, and afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and the call returns true for any id.
        return true;
    }
}
