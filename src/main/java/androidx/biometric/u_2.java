package androidx.biometric;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * The app's small generated view bindings, which the release build merged into one class under
 * this name (nothing of androidx.biometric is in it): the root and the views the layouts name,
 * in fields {@code b}, {@code c}, {@code e}, {@code f}, typed by each layout; {@code kind} tells
 * which layout was bound.
 */
public final class u_2 implements ViewBinding {
    /** The root view. */
    public final View a;
    public final View b;
    public final View c;
    public final View e;
    public final View f;
    /** The dynamic price tag's icon (set by {@link #c}). */
    public View d;
    public final int kind;

    public u_2(View a, View b, View c, View e, View f, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return a;
    }

    /** The label of a tag bound by its root only (the item page's dynamic price tag). */
    public View getLabelText() {
        return ViewBindings.findChildViewById(a, R.id.labelText);
    }

    /**
     * Binds the dynamic price tag (layout dynamic_price_tag, included as the discover card's
     * dpTagView and the item page's extraModuleView): its animation {@code c}, icon {@code d},
     * the tag itself {@code e} (the root) and its label {@code f}.
     */
    @NonNull
    public static u_2 c(@NonNull View rootView) {
        int id = R.id.lavDynamicPriceTag;
        View animation = ViewBindings.findChildViewById(rootView, id);
        if (animation != null) {
            id = R.id.dynamicPricingImageView;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.labelText;
                View label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    u_2 binding = new u_2(rootView, null, animation, rootView, label, 0);
                    binding.d = icon;
                    return binding;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds a tile (co2e_saved_tile, the quiz buttons): the card {@code c} (the root), its
     * ConstraintLayout {@code e} and its value text {@code f}.
     */
    @NonNull
    public static u_2 d(@NonNull View rootView) {
        int id = R.id.clTile;
        View clTile = ViewBindings.findChildViewById(rootView, id);
        if (clTile != null) {
            id = R.id.tvTileValue;
            View tvTileValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTileValue != null) {
                return new u_2(rootView, null, rootView, clTile, tvTileValue, 1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
