/*
 * Binds the order detail screen. A 36-entry table gives each view id a slot from 1 to 36, the
 * library fills a 37-slot array from the inflated layout, and the private constructor casts each
 * slot to its view type. Twenty-two views go to OrderDetailBindingBase as public fields, and the
 * rest are only cast locally. With no variables or observable fields, executeBindings changes no
 * views, and the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class OrderDetailBinding extends OrderDetailBindingBase {

    /**
     * Slot numbers must stay in step with the indices read in the private constructor. Adding a
     * view means adding a new slot here and raising the array size in the public constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.npsLayout, 1);
        VIEW_IDS.put(R.id.npsRatingView, 2);
        VIEW_IDS.put(R.id.statusCard, 3);
        VIEW_IDS.put(R.id.parentLayout, 4);
        VIEW_IDS.put(R.id.idLayout, 5);
        VIEW_IDS.put(R.id.idIcon, 6);
        VIEW_IDS.put(R.id.idTitle, 7);
        VIEW_IDS.put(R.id.idNumber, 8);
        VIEW_IDS.put(R.id.priceLayout, 9);
        VIEW_IDS.put(R.id.tvQuantityLabel, 10);
        VIEW_IDS.put(R.id.tvItemName, 11);
        VIEW_IDS.put(R.id.priceContainer, 12);
        VIEW_IDS.put(R.id.purchaseInfoLayout, 13);
        VIEW_IDS.put(R.id.mnuClockIcon, 14);
        VIEW_IDS.put(R.id.tvPurchaseDate, 15);
        VIEW_IDS.put(R.id.deliveryAddressLayout, 16);
        VIEW_IDS.put(R.id.locationIcon, 17);
        VIEW_IDS.put(R.id.tvAddressHeader, 18);
        VIEW_IDS.put(R.id.tvAddress1, 19);
        VIEW_IDS.put(R.id.tvAddress2, 20);
        VIEW_IDS.put(R.id.tvZipCity, 21);
        VIEW_IDS.put(R.id.deliveryDetails, 22);
        VIEW_IDS.put(R.id.userEmailLayout, 23);
        VIEW_IDS.put(R.id.emailIcon, 24);
        VIEW_IDS.put(R.id.tvUserEmail, 25);
        VIEW_IDS.put(R.id.userPhoneLayout, 26);
        VIEW_IDS.put(R.id.phoneIcon, 27);
        VIEW_IDS.put(R.id.tvUserPhone, 28);
        VIEW_IDS.put(R.id.packagingLayout, 29);
        VIEW_IDS.put(R.id.packagingIcon, 30);
        VIEW_IDS.put(R.id.tvPackaging, 31);
        VIEW_IDS.put(R.id.cancelLayout, 32);
        VIEW_IDS.put(R.id.cancelInfoIcon, 33);
        VIEW_IDS.put(R.id.tvCancelInfo, 34);
        VIEW_IDS.put(R.id.tvCancelAction, 35);
        VIEW_IDS.put(R.id.btnNeedHelp, 36);
    }

    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public OrderDetailBinding(View view) {
        // 37 is the 36 listed slots plus slot 0 for the root LinearLayout. A slot whose id is
        // absent from the layout stays null.
        this(view, ViewDataBinding.mapBindings(null, view, 37, 
                null, VIEW_IDS)
        );
    }

    private OrderDetailBinding(View rootView, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example,
        // btnNeedHelp comes from slot 36 and cancelInfoIcon from slot 33. A null slot passes
        // through the cast and lands as a null field.
        super(null, rootView, (android.widget.TextView) bindings[36], (android.widget.ImageView) bindings[33], (androidx.constraintlayout.widget.ConstraintLayout) bindings[32], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.TextView) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.TextView) bindings[8], (android.widget.FrameLayout) bindings[1], (com.app.tgtg.customview.nps_rating_view.NpsRatingView) bindings[2], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[23], (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]);
        android.widget.LinearLayout root = (android.widget.LinearLayout) bindings[0];

        // These views are cast but kept only as locals, so no field exposes them. Each cast still
        // throws ClassCastException if the layout has a different view type under that id.
        androidx.cardview.widget.CardView statusCard = (androidx.cardview.widget.CardView) bindings[3];

        android.widget.LinearLayout parentLayout = (android.widget.LinearLayout) bindings[4];
        android.widget.TextView idTitle = (android.widget.TextView) bindings[7];
        android.widget.TextView idIcon = (android.widget.TextView) bindings[6];
        androidx.constraintlayout.widget.ConstraintLayout priceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        androidx.constraintlayout.widget.ConstraintLayout purchaseInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        android.widget.ImageView mnuClockIcon = (android.widget.ImageView) bindings[14];
        android.widget.ImageView locationIcon = (android.widget.ImageView) bindings[17];
        android.widget.TextView tvAddressHeader = (android.widget.TextView) bindings[18];
        android.widget.ImageView emailIcon = (android.widget.ImageView) bindings[24];
        android.widget.ImageView phoneIcon = (android.widget.ImageView) bindings[27];
        androidx.constraintlayout.widget.ConstraintLayout packagingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        android.widget.ImageView packagingIcon = (android.widget.ImageView) bindings[30];
        android.widget.TextView tvPackaging = (android.widget.TextView) bindings[31];

        // Clears the root's tag, then stores the binding under R.id.dataBinding so it can be
        // fetched from the root view.
        root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so executing bindings only marks the state
                // as clean.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so scheduling the rebind happens without holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // This binding has no observable fields.
        return false;
    }

    /**
     * Returns true for any id without storing the value, so no variable affects these views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
