/*
 * Binds an item card layout with two ConstraintLayout containers and 21 child views found by id,
 * none of them driven by binding expressions. The constructor collects 23 slots with mapBindings
 * and hands them to ItemCardBinding2 in that class's argument order. It then clears the tags on
 * the two containers and registers itself on the view. The remaining methods only manage a single
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.FavoriteIconView;

public final class ItemCardBinding3 extends ItemCardBinding2 {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Slots 2 to 22 come from these ids; slots 0 and 1, the two ConstraintLayouts, are not in
        // the map.
        sparseArray.put(R.id.dpTagItemList, 2);
        viewIdMap.put(R.id.cvStore, 3);
        viewIdMap.put(R.id.ivStoreCoverImage, 4);
        viewIdMap.put(R.id.gradient, 5);
        viewIdMap.put(R.id.ivStoreLogo, 6);
        viewIdMap.put(R.id.stockLayout, 7);
        viewIdMap.put(R.id.tvStockText, 8);
        viewIdMap.put(R.id.tvNew, 9);
        viewIdMap.put(R.id.favIcon, 10);
        viewIdMap.put(R.id.storeName, 11);
        viewIdMap.put(R.id.infoLayout, 12);
        viewIdMap.put(R.id.itemName, 13);
        viewIdMap.put(R.id.tvPickupTimes, 14);
        viewIdMap.put(R.id.ratingIcon, 15);
        viewIdMap.put(R.id.itemRating, 16);
        viewIdMap.put(R.id.distanceSeparator, 17);
        viewIdMap.put(R.id.space, 18);
        viewIdMap.put(R.id.distance, 19);
        viewIdMap.put(R.id.tvOldPrice, 20);
        viewIdMap.put(R.id.tvPrice, 21);
        viewIdMap.put(R.id.dynamicPricingImageView, 22);
    }


    public ItemCardBinding3(View view) {
        this(view, mapBindings(null, view, 23, null, viewIdMap));
    }

    private ItemCardBinding3(View view, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 19 (distance) comes first
        // and slot 17 (distanceSeparator) second. Slot 2 (dpTagItemList) goes through u_2.c only
        // when the view is present; otherwise null is passed.
        super(null, view, (TextView) bindings[19], (View) bindings[17], bindings[2] != null ? androidx.biometric.u_2.c((View)
                bindings[2]) : null, (AppCompatImageView) bindings[22], (FavoriteIconView) bindings[10], (LinearLayout) bindings[5], (TextView) bindings[13], (TextView) bindings[16], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[15], (View) bindings[18], (LinearLayout) bindings[7], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[20], (TextView) bindings[14], (TextView) bindings[21], (TextView) bindings[8]);
        // Every bit is set until invalidateAll replaces the value with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }

    }

    /**
     * Sets the one bit this binding uses and schedules a rebind, whose executeBindings clears it
     * again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
