package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/** View binding of the loyalty card's banner style (layout loyalty_card_view_banner): its stamps and close button. */
public final class LoyaltyCardBannerBinding implements ViewBinding {
    private final LinearLayout root;
    public final GridLayout stampsBox;
    public final ImageView closeButton;

    private LoyaltyCardBannerBinding(LinearLayout root, GridLayout stampsBox, ImageView closeButton) {
        this.root = root;
        this.stampsBox = stampsBox;
        this.closeButton = closeButton;
    }

    /** Inflates the banner and adds it to parent, as the other card styles' bindings do. */
    public static LoyaltyCardBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.loyalty_card_view_banner, parent, false);
        parent.addView(view);
        return new LoyaltyCardBannerBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.stampsBox),
                ViewBindings.findChildViewById(view, R.id.ivClose));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
