/*
 * Exposes the order detail views as typed final fields: the help button, cancel section, address
 * lines, contact rows and rating view. The subclass constructor supplies every field once, in the
 * parameter order below, from its mapped view slots. Nothing here reads or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.nps_rating_view.NpsRatingView;

/** Type-safe base for OrderDetailBinding. */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    /**
     * A field is null when the inflated layout lacks the matching id, since the subclass passes
     * the empty slot straight through.
     */
    public final TextView btnNeedHelp;
    public final ImageView cancelInfoIcon;
    public final ConstraintLayout cancelLayout;
    public final ConstraintLayout deliveryAddressLayout;
    public final TextView deliveryDetails;
    public final ConstraintLayout idLayout;
    public final TextView idNumber;
    /**
     * npsLayout and npsRatingView come from slots 1 and 2 of the subclass's id table.
     */
    public final FrameLayout npsLayout;
    public final NpsRatingView npsRatingView;
    public final LinearLayout priceContainer;
    public final TextView tvAddress1;
    public final TextView tvAddress2;
    public final TextView tvCancelAction;
    public final TextView tvCancelInfo;
    public final TextView tvItemName;
    public final TextView tvPurchaseDate;
    public final TextView tvQuantityLabel;
    public final TextView tvUserEmail;
    public final TextView tvUserPhone;
    public final TextView tvZipCity;
    /**
     * The email and phone rows are ConstraintLayouts kept separately from their TextViews
     * tvUserEmail and tvUserPhone, so a row and its text are reachable on their own.
     */
    public final ConstraintLayout userEmailLayout;
    public final ConstraintLayout userPhoneLayout;

    /**
     * Twenty-two views arrive by position and several share a type, so swapping two TextView
     * arguments compiles but binds the wrong view to a field. The 0 passed up means no observable
     * fields are tracked.
     */
    public OrderDetailBindingBase(Object bindingComponent, View root, TextView btnNeedHelp, ImageView cancelInfoIcon, ConstraintLayout cancelLayout, ConstraintLayout deliveryAddressLayout, TextView deliveryDetails, ConstraintLayout idLayout, TextView idNumber, FrameLayout npsLayout, NpsRatingView npsRatingView, LinearLayout priceContainer, TextView tvAddress1, TextView tvAddress2, TextView tvCancelAction, TextView tvCancelInfo, TextView tvItemName, TextView tvPurchaseDate, TextView tvQuantityLabel, TextView tvUserEmail, TextView tvUserPhone, TextView tvZipCity, ConstraintLayout userEmailLayout, ConstraintLayout userPhoneLayout) {
        super(bindingComponent, root, 0);
        this.btnNeedHelp = btnNeedHelp;
        this.cancelInfoIcon = cancelInfoIcon;
        this.cancelLayout = cancelLayout;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.deliveryDetails = deliveryDetails;
        this.idLayout = idLayout;
        this.idNumber = idNumber;
        this.npsLayout = npsLayout;
        this.npsRatingView = npsRatingView;
        this.priceContainer = priceContainer;
        this.tvAddress1 = tvAddress1;
        this.tvAddress2 = tvAddress2;
        this.tvCancelAction = tvCancelAction;
        this.tvCancelInfo = tvCancelInfo;
        this.tvItemName = tvItemName;
        this.tvPurchaseDate = tvPurchaseDate;
        this.tvQuantityLabel = tvQuantityLabel;
        this.tvUserEmail = tvUserEmail;
        this.tvUserPhone = tvUserPhone;
        this.tvZipCity = tvZipCity;
        this.userEmailLayout = userEmailLayout;
        this.userPhoneLayout = userPhoneLayout;
    }
}
