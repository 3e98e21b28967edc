/*
 * Binds a card layout showing a store's logo, name, collected info, text, star area and close
 * button. Views are found through an eight-slot array, and most are handed to
 * ExperienceBindingBase, which exposes them as fields. The root CardView itself becomes the base's
 * contentLayout field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ExperienceBinding extends ExperienceBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // R.id.contentLayout names an inner ConstraintLayout at slot 1, not the root card at slot
        // 0 that the base field contentLayout holds.
        VIEW_IDS.put(R.id.contentLayout, 1);
        VIEW_IDS.put(R.id.closeBtn, 2);
        VIEW_IDS.put(R.id.storeLogo, 3);
        VIEW_IDS.put(R.id.storeName, 4);
        VIEW_IDS.put(R.id.collectedInfo, 5);
        VIEW_IDS.put(R.id.experienceText, 6);
        VIEW_IDS.put(R.id.stars, 7);
    }

    public long dirtyFlags = -1;

    public ExperienceBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, 
                null, VIEW_IDS)
        );
    }

    private ExperienceBinding(View rootView, Object[] bindings) {
        // Slot 7 is a ComposeView, so the stars area is a Compose host placed inside this view
        // layout.
        super(null, rootView, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5], (androidx.compose.ui.platform.ComposeView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4]);

        androidx.constraintlayout.widget.ConstraintLayout contentLayout1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];

        android.widget.TextView experienceText = (android.widget.TextView) bindings[6];

        // contentLayout here is the inherited field, which holds the root card from slot 0, not
        // the local contentLayout1.
        contentLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // This binding has no observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
