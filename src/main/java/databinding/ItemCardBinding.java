/*
 * Resolves every view of one favourites card once, in the constructor, so callers reach them as
 * fields. Because the layout declares nothing to bind, each ViewDataBinding hook is a no-op:
 * setVariable refuses any id, no field change is observed, and nothing is ever pending. inflate
 * creates the view, attaches it if asked, and hands it to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.FavoriteIconView;

/**
 * Binding of layout favorite_item_card: one bag of the favourites list (cover, logo, store,
 * distance, pickup time, price, stock badge, rating, "new" and dynamic price tags, favourite
 * heart). It has no variables; the holder fills the views itself.
 */
public final class ItemCardBinding extends ViewDataBinding {
    /** The dynamic price tag, an included row. */
    public static final class Tag {
        public final View tagRoot;

        public Tag(View tagRoot) {
            this.tagRoot = tagRoot;
        }
    }

    public final ImageView ivStoreCoverImage;
    public final ImageView ivStoreLogo;
    public final TextView storeNameAndBranch;
    public final TextView storeDistance;
    public final TextView estimatedPickupTime;
    public final TextView formattedPrice;
    public final TextView formerPrice;
    public final LinearLayout stockLayout;
    public final TextView score;
    public final TextView tvNew;
    public final TextView distance;
    public final TextView itemRating;
    public final ImageView ratingIcon;
    public final View distanceSeparator;
    public final View space;
    public final FavoriteIconView favIcon;
    public final LinearLayout contentLayout;
    public final ImageView dynamicPricingImageView;
    public final Tag dynamicPricingTag;

    public ItemCardBinding(View root) {
        // Passes no binding component and 0 local fields to observe, which matches onFieldChange
        // never reporting a change.
        super((Object) null, root, 0);
        // findViewById gives null for an id the layout lacks, and these lookups are not checked,
        // so a field holds null rather than throwing when its view is absent.
        ivStoreCoverImage = root.findViewById(R.id.ivStoreCoverImage);
        ivStoreLogo = root.findViewById(R.id.ivStoreLogo);
        storeNameAndBranch = root.findViewById(R.id.storeNameAndBranch);
        storeDistance = root.findViewById(R.id.storeDistance);
        estimatedPickupTime = root.findViewById(R.id.estimatedPickupTime);
        formattedPrice = root.findViewById(R.id.formattedPrice);
        formerPrice = root.findViewById(R.id.formerPrice);
        stockLayout = root.findViewById(R.id.stockLayout);
        score = root.findViewById(R.id.score);
        tvNew = root.findViewById(R.id.tvNew);
        distance = root.findViewById(R.id.distance);
        itemRating = root.findViewById(R.id.itemRating);
        ratingIcon = root.findViewById(R.id.ratingIcon);
        distanceSeparator = root.findViewById(R.id.distanceSeparator);
        space = root.findViewById(R.id.space);
        favIcon = root.findViewById(R.id.favIcon);
        contentLayout = root.findViewById(R.id.contentLayout);
        dynamicPricingImageView = root.findViewById(R.id.dynamicPricingImageView);
        // Wrapped in its own holder, so callers reach the included row's root as
        // dynamicPricingTag.tagRoot.
        dynamicPricingTag = new Tag(root.findViewById(R.id.dynamicPricingTag));
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params. The view
        // is added by hand afterwards, and only when a parent exists, so a null parent with
        // attachToParent true just returns an unattached card.
        View root = inflater.inflate(R.layout.favorite_item_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemCardBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller that the variable id is unknown to this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so nothing is waiting to be bound.
        return false;
    }
}
