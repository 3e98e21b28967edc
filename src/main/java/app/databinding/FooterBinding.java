/*
 * Plain holder that takes the details block's views under their layout names and stores them under
 * the names callers read. Several fields alias one view. descriptionTv and descriptionText hold
 * the same ExpandableTextView. levelGroup and surpriseLevelText hold the same ConstraintLayout.
 * surpriseLevelInfoIcon and infoButton hold the same ImageView. A change made through either alias
 * affects the same view.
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
 * View binding of the manufacturer item page's classic details block (HomeScreenBinding's
 * footerInclude, bound by ItemDetailsBinding), under the names its callers read: the surprise
 * level's three segments (levelOne to levelThree), their row (levelGroup) and its info button.
 */
public final class FooterBinding {
    private final View root;
    public final TextView deliveryText;
    public final ExpandableTextView descriptionTv;
    public final ExpandableTextView descriptionText;
    public final LinearLayout faqContainer;
    public final TextView faqTitleText;
    public final TextView itemCountText;
    public final TextView pickupText;
    /** The details area, which carries the spoken description. */
    public final LinearLayout detailsButton;
    public final ImageView iconImage;
    public final FrameLayout levelThree;
    public final FrameLayout levelOne;
    public final FrameLayout levelTwo;
    public final ConstraintLayout levelGroup;
    public final ConstraintLayout surpriseLevelText;
    public final ImageView surpriseLevelInfoIcon;
    public final ImageView infoButton;
    public final TextView tvOldPriceMnu;
    public final TextView priceText;

    /**
     * The indicator parameters come in the order high, low, medium, unlike the fields' level
     * order. Callers must pass them by parameter position.
     */
    public FooterBinding(View root, TextView deliveryTimeTv, ExpandableTextView descriptionTv, LinearLayout faqItemLayout,
            TextView faqTitleTv, TextView itemCountTvMnu, TextView itemDetailsNameTvMnu, LinearLayout contentLayout,
            ImageView parcelIv, FrameLayout surpriseIndicatorHigh, FrameLayout surpriseIndicatorLow,
            FrameLayout surpriseIndicatorMedium, ConstraintLayout surpriseLayout, ImageView surpriseLevelInfoIcon,
            TextView tvOldPriceMnu, TextView tvPriceMnu) {
        this.root = root;
        // Parameter names differ from field names. Each assignment below is the only record of
        // which view a field holds.
        this.deliveryText = deliveryTimeTv;
        this.descriptionTv = descriptionTv;
        // Same object as descriptionTv on the line above.
        this.descriptionText = descriptionTv;
        this.faqContainer = faqItemLayout;
        this.faqTitleText = faqTitleTv;
        this.itemCountText = itemCountTvMnu;
        // pickupText holds the view passed as itemDetailsNameTvMnu.
        this.pickupText = itemDetailsNameTvMnu;
        this.detailsButton = contentLayout;
        this.iconImage = parcelIv;
        // The mapping is high to levelThree, low to levelOne and medium to levelTwo.
        this.levelThree = surpriseIndicatorHigh;
        this.levelOne = surpriseIndicatorLow;
        this.levelTwo = surpriseIndicatorMedium;
        this.levelGroup = surpriseLayout;
        // Holds a ConstraintLayout, the same one as levelGroup, not a TextView.
        this.surpriseLevelText = surpriseLayout;
        this.surpriseLevelInfoIcon = surpriseLevelInfoIcon;
        // Same object as surpriseLevelInfoIcon.
        this.infoButton = surpriseLevelInfoIcon;
        this.tvOldPriceMnu = tvOldPriceMnu;
        this.priceText = tvPriceMnu;
    }

    /**
     * The class implements no binding interface, so the root comes back as the plain View it was
     * given.
     */
    public View getRoot() {
        return root;
    }
}
