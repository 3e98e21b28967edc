/*
 * Plain holder that takes the modular details block's views under their layout names and stores
 * each one under the name callers read. Unlike FooterBinding, no two fields share a view. The
 * three mini indicators are renamed to levels: low becomes levelOne, medium becomes levelTwo and
 * high becomes levelThree. getRoot hands back the root exactly as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.ExpandableTextView;

/**
 * View binding of the manufacturer item page's modular details block (HomeScreenBinding's
 * headerInclude, bound by ItemDetailsBinding), under the names ItemDetailsCallback reads.
 */
public final class HeaderBinding {
    private final View root;
    public final ExpandableTextView descriptionText;
    public final LinearLayout faqContainer;
    public final TextView faqTitleText;
    public final TextView subtitleText;
    /** The details area, which carries the spoken description. */
    public final LinearLayout detailsButton;
    public final ImageView iconImage;
    public final TextView deliveryText;
    public final TextView productCountText;
    public final TextView oldPriceText;
    public final TextView priceText;
    public final FrameLayout levelOne;
    public final FrameLayout levelTwo;
    public final FrameLayout levelThree;
    public final ConstraintLayout levelGroup;

    /**
     * The indicator parameters come in the order high, low, medium, unlike the fields' level
     * order. Callers must pass them by parameter position.
     */
    public HeaderBinding(View root, ExpandableTextView descriptionTv, LinearLayout faqItemLayout, TextView faqTitleTv,
            TextView itemDetailsNameTvMnu, LinearLayout contentLayout, ImageView seeSmellTasteIv,
            FrameLayout surpriseMiniIndicatorHigh, FrameLayout surpriseMiniIndicatorLow,
            FrameLayout surpriseMiniIndicatorMedium, ConstraintLayout surpriseMiniLayout, TextView tvDeliveryTimeValue,
            TextView tvItemCount, TextView tvOldPriceMnu, TextView tvPriceMnu) {
        // The surprise level's mini indicators are the levels read as HomeScreenBinding.surpriseLevelV2.
        this.root = root;
        this.descriptionText = descriptionTv;
        this.faqContainer = faqItemLayout;
        this.faqTitleText = faqTitleTv;
        // The view passed as itemDetailsNameTvMnu is stored as subtitleText here, while
        // FooterBinding stores a view under the same parameter name as pickupText.
        this.subtitleText = itemDetailsNameTvMnu;
        this.detailsButton = contentLayout;
        // iconImage holds the view passed as seeSmellTasteIv.
        this.iconImage = seeSmellTasteIv;
        this.deliveryText = tvDeliveryTimeValue;
        // productCountText holds tvItemCount. The value is only stored here, never read.
        this.productCountText = tvItemCount;
        this.oldPriceText = tvOldPriceMnu;
        this.priceText = tvPriceMnu;
        this.levelOne = surpriseMiniIndicatorLow;
        this.levelTwo = surpriseMiniIndicatorMedium;
        this.levelThree = surpriseMiniIndicatorHigh;
        this.levelGroup = surpriseMiniLayout;
    }

    /**
     * The class implements no binding interface, so the root comes back as the plain View it was
     * given.
     */
    public View getRoot() {
        return root;
    }
}
