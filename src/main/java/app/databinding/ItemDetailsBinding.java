/*
 * Binds the views of an item details layout, rooted in a MotionLayout, to fields of the inherited
 * binding class. The public constructor runs ViewDataBinding.mapBindings, which gathers up to 31
 * views into an array whose slots come from VIEW_ID_INDEXES or from binding tags. The private
 * constructor then casts each slot and hands it to the superclass. The two main content containers
 * each become a nested binding through bindHeader and bindFooter, which check every required child
 * and throw an error naming the first one absent. The binding declares no variables, and
 * mDirtyFlags, guarded by the instance monitor, only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.ExpandableTextView;
import com.app.tgtg.customview.TGTGLoadingView;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailsBinding extends HomeScreenBinding  {

    /**
     * Maps each layout view ID to its slot in the array that mapBindings fills. For example,
     * mainContentRegular goes to slot 2, which the private constructor reads as views[2] and
     * passes to bindFooter. Slots 0 and 1 are not listed here, so mapBindings fills them from the
     * root's layout tag and a binding tag instead. Every slot must stay below the array size of
     * 31.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.mainContentRegular, 2);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.mainContentModular, 3);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.coverImageMnu, 4);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.imageOverlayMnu, 5);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.collapsibleBottomShadowMnu, 6);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.tagLayout, 7);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.statusContainerMnu, 8);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.badgeContainer, 9);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.statusMnu, 10);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.dietContainerMnu, 11);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.dietContainer, 12);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.tagLeaf1, 13);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.tagLeaf2, 14);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.dietMnuTv, 15);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.topNamesLayoutMnu, 16);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.itemNameTopTvMnu, 17);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.spacerMnu, 18);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.ibBackContainerMnu, 19);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.ibBackMnu, 20);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.ibShareContainerMnu, 21);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.ibShareMnu, 22);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.itemViewScrollViewMnu, 23);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.bottomNavMnu, 24);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.bottomNavShadowMnu, 25);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.fomoLayout, 26);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.fomoTimer, 27);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.bottomNavLayoutMnu, 28);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.btnPositiveMnu, 29);
        VIEW_ID_INDEXES.put(com.app.tgtg.R.id.loadingView, 30);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll call narrows the value to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root once and returns an array of 31 slots, which the
     * private constructor then unpacks. A slot stays null where the layout has no view for it.
     * Raising the largest index in VIEW_ID_INDEXES requires raising this size too.
     */
    public ItemDetailsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 31,
                null, VIEW_ID_INDEXES));
    }

    /**
     * Each cast must match the widget type the layout declares for that slot, or construction
     * fails with a ClassCastException. The argument order must follow the superclass constructor's
     * parameters. The null first argument means no binding component is supplied.
     */
    private ItemDetailsBinding(View root, Object[] views) {
        super(null, root,
                (FrameLayout) views[9],
                (LinearLayout) views[28],
                (LinearLayout) views[24],
                (ImageView) views[25],
                (Button) views[29],
                (ImageView) views[4],
                (LinearLayout) views[12],
                (LinearLayout) views[11],
                (TextView) views[15],
                (LinearLayout) views[19],
                (ImageButton) views[20],
                (LinearLayout) views[21],
                (ImageButton) views[22],
                (TextView) views[17],
                (NestedScrollView) views[23],
                (TGTGLoadingView) views[30],
                bindHeader(views[3]),
                bindFooter(views[2]),
                (MotionLayout) views[0],
                (TextView) views[10],
                (LinearLayout) views[7],
                (ImageView) views[13],
                (ImageView) views[14]);
        ((LinearLayout) views[1]).setTag(null);
        // Clearing the tags on slot 1 and on the root MotionLayout held in the inherited field
        // removes the binding markers that mapBindings read, now that those views are captured.
        motionLayout.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets
        // DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(com.app.tgtg.R.id.dataBinding, this);
        // Called last so that the flags and the rebind request are set only after every field is
        // assigned.
        invalidateAll();
    }

    // Binds the modular main content; returns null when the layout has no such content.
    private static HeaderBinding bindHeader(Object content) {
        // mapBindings leaves this slot null when the layout variant has no such container, and
        // that case gives a null nested binding rather than an error.
        if (content == null) {
            return null;
        }
        View root = (View) content;
        // id is assigned before each lookup. When a lookup fails and the labelled block is left,
        // id still holds the ID of the missing view.
        int id;
        missingId: {
            id = com.app.tgtg.R.id.barrier;
            // Some children, such as this Barrier, are only checked for presence and are not kept
            // in the returned binding, but they are still required.
            if ((Barrier) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.descriptionTv;
            ExpandableTextView descriptionTv = (ExpandableTextView) ViewBindings.findChildViewById(root, id);
            if (descriptionTv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.faqItemLayout;
            LinearLayout faqItemLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (faqItemLayout == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.faqTitleTv;
            TextView faqTitleTv = (TextView) ViewBindings.findChildViewById(root, id);
            if (faqTitleTv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.itemDetailsNameTvMnu;
            TextView itemDetailsNameTvMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (itemDetailsNameTvMnu == null) {
                break missingId;
            }
            // The container itself must be a LinearLayout. It fills two argument positions of the
            // HeaderBinding constructor.
            LinearLayout contentLayout = (LinearLayout) root;
            id = com.app.tgtg.R.id.priceLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.retailLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.retailTv;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.seeSmellTasteIv;
            ImageView seeSmellTasteIv = (ImageView) ViewBindings.findChildViewById(root, id);
            if (seeSmellTasteIv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.separator0;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.separator100;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.separator33;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.separator66;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.space;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseMiniIndicatorHigh;
            FrameLayout surpriseMiniIndicatorHigh = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseMiniIndicatorHigh == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseMiniIndicatorLow;
            FrameLayout surpriseMiniIndicatorLow = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseMiniIndicatorLow == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseMiniIndicatorMedium;
            FrameLayout surpriseMiniIndicatorMedium = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseMiniIndicatorMedium == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseMiniLayout;
            ConstraintLayout surpriseMiniLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseMiniLayout == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvDeliveryTimeTitle;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvDeliveryTimeValue;
            TextView tvDeliveryTimeValue = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDeliveryTimeValue == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvItemCount;
            TextView tvItemCount = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvItemCount == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvItemTitle;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvOldPriceMnu;
            TextView tvOldPriceMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvOldPriceMnu == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvPriceMnu;
            TextView tvPriceMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvPriceMnu == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvSurpriseIv;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvSurpriseTitle;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            // Reached only when every lookup above found its view.
            return new HeaderBinding(contentLayout, descriptionTv, faqItemLayout, faqTitleTv,
                    itemDetailsNameTvMnu, contentLayout, seeSmellTasteIv, surpriseMiniIndicatorHigh,
                    surpriseMiniIndicatorLow, surpriseMiniIndicatorMedium, surpriseMiniLayout,
                    tvDeliveryTimeValue, tvItemCount, tvOldPriceMnu, tvPriceMnu);
        }
        // Reached only through a break. getResourceName turns the saved id into a package:id/name
        // string. For example, a container that has the barrier but lacks descriptionTv fails with
        // a message ending in id/descriptionTv.
        String resourceName = root.getResources().getResourceName(id);
        // Throwing here aborts construction of the whole ItemDetailsBinding, because this runs
        // inside the constructor's super call.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the regular main content; returns null when the layout has no such content.
    private static FooterBinding bindFooter(Object content) {
        // Same null rule as bindHeader, applied to slot 2.
        if (content == null) {
            return null;
        }
        View root = (View) content;
        int id;
        // The checks run in this order, so when several children are missing, the one reported is
        // the first in this sequence; for example, countLayout is reported before deliveryTimeTv.
        missingId: {
            id = com.app.tgtg.R.id.countLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.deliveryTimeTv;
            TextView deliveryTimeTv = (TextView) ViewBindings.findChildViewById(root, id);
            if (deliveryTimeTv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.descriptionTv;
            ExpandableTextView descriptionTv = (ExpandableTextView) ViewBindings.findChildViewById(root, id);
            if (descriptionTv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.faqItemLayout;
            LinearLayout faqItemLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (faqItemLayout == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.faqTitleTv;
            TextView faqTitleTv = (TextView) ViewBindings.findChildViewById(root, id);
            if (faqTitleTv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.highTv;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.itemCountTvMnu;
            TextView itemCountTvMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (itemCountTvMnu == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.itemDetailsNameTvMnu;
            TextView itemDetailsNameTvMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (itemDetailsNameTvMnu == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.lowTv;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            // As in bindHeader, the container must be a LinearLayout and fills two argument
            // positions of FooterBinding.
            LinearLayout contentLayout = (LinearLayout) root;
            id = com.app.tgtg.R.id.parcelIv;
            ImageView parcelIv = (ImageView) ViewBindings.findChildViewById(root, id);
            if (parcelIv == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.space;
            // Here the space child must also be a Space widget, while bindHeader checks the same
            // ID without a cast.
            if ((Space) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseBottomSeparator;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseIndicatorHigh;
            FrameLayout surpriseIndicatorHigh = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseIndicatorHigh == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseIndicatorLow;
            FrameLayout surpriseIndicatorLow = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseIndicatorLow == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseIndicatorMedium;
            FrameLayout surpriseIndicatorMedium = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseIndicatorMedium == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseLayout;
            ConstraintLayout surpriseLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (surpriseLayout == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseLevelInfoIcon;
            ImageView surpriseLevelInfoIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (surpriseLevelInfoIcon == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseLevelTitleTv;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.surpriseTopSeparator;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvOldPriceMnu;
            TextView tvOldPriceMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvOldPriceMnu == null) {
                break missingId;
            }
            id = com.app.tgtg.R.id.tvPriceMnu;
            TextView tvPriceMnu = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvPriceMnu == null) {
                break missingId;
            }
            // Each view found above is passed in, but existence-only checks such as highTv, lowTv
            // and the separators are not kept.
            return new FooterBinding(contentLayout, deliveryTimeTv, descriptionTv, faqItemLayout,
                    faqTitleTv, itemCountTvMnu, itemDetailsNameTvMnu, contentLayout, parcelIv,
                    surpriseIndicatorHigh, surpriseIndicatorLow, surpriseIndicatorMedium, surpriseLayout,
                    surpriseLevelInfoIcon, tvOldPriceMnu, tvPriceMnu);
        }
        // Builds the same package:id/name message as bindHeader, naming the first missing child in
        // the order above.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Clears the pending dirty flags.
    @Override
    public final void executeBindings() {
        // No view is updated here. Resetting the flags to 0 is the only effect, and it makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts: -1 before construction finishes, 0x1 after invalidateAll,
            // and 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, after the flag has already been set
        // under the monitor that executeBindings also takes.
        requestRebind();
    }

    // The layout declares no variables, so there is nothing to set.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true reports every variable ID as accepted, even though nothing is stored.
        return true;
    }

    /**
     * Returning false means a change in an observed field never marks this binding dirty or
     * triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int fieldIndex, Object source, int fieldId) {
        return false;
    }

}
