/*
 * Abstract data-binding base that stores the item card's thirteen child views in final fields. It
 * adds a second set of twelve getter names that return some of those same fields. Subclasses pass
 * the binding component, root and children up through the constructor. Every getter reads a field,
 * so both naming schemes reach one set of view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Generated base of the item card in a manufacturer's item list.
 */
public abstract class ItemCardBindingBase extends ViewDataBinding {
    public final CardView cvStore;
    public final ImageView deliveryIcon;
    public final TextView deliveryInTv;
    public final TextView dietaryTv;
    public final TextView freeDeliveryTv;
    public final LinearLayout gradient;
    public final TextView itemName;
    public final ImageView ivStoreCoverImage;
    public final LinearLayout newLayout;
    public final LinearLayout stockLayout;
    public final TextView tvOldPrice;
    public final TextView tvPrice;
    public final TextView tvStockText;

    /**
     * Stores each view as received. Nothing here checks for null, so a null argument stays null in
     * its field.
     */
    public ItemCardBindingBase(Object bindingComponent, View root, CardView cvStore, ImageView deliveryIcon,
            TextView deliveryInTv, TextView dietaryTv, TextView freeDeliveryTv, LinearLayout gradient, TextView itemName,
            ImageView ivStoreCoverImage, LinearLayout newLayout, LinearLayout stockLayout, TextView tvOldPrice,
            TextView tvPrice, TextView tvStockText) {
        // The third argument is ViewDataBinding's count of observable local fields; zero leaves
        // none for the binding to watch.
        super(bindingComponent, root, 0);
        this.cvStore = cvStore;
        this.deliveryIcon = deliveryIcon;
        this.deliveryInTv = deliveryInTv;
        this.dietaryTv = dietaryTv;
        this.freeDeliveryTv = freeDeliveryTv;
        this.gradient = gradient;
        this.itemName = itemName;
        this.ivStoreCoverImage = ivStoreCoverImage;
        this.newLayout = newLayout;
        this.stockLayout = stockLayout;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvStockText = tvStockText;
    }

    // The names the manufacturer list's ItemViewHolder reads the card's views under.
    public CardView getCard() {
        return cvStore;
    }

    /**
     * Returns itemName, the same view getContent returns, so text set through either getter lands
     * in one TextView.
     */
    public TextView getStatusText() {
        return itemName;
    }

    public TextView getStatusLabel() {
        return tvStockText;
    }

    public LinearLayout getStatusBackground() {
        return stockLayout;
    }

    public TextView getDeliveryText() {
        return deliveryInTv;
    }

    public TextView getPriceText() {
        return tvPrice;
    }

    public TextView getRegularPriceText() {
        return tvOldPrice;
    }

    public TextView getDietaryText() {
        return dietaryTv;
    }

    public LinearLayout getNewBadge() {
        return newLayout;
    }

    public ImageView getImage() {
        return deliveryIcon;
    }

    public TextView getContent() {
        return itemName;
    }

    public LinearLayout getOverlay() {
        return gradient;
    }
}
