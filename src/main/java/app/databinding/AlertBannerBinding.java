/*
 * Holds the banner's five child views, found by id under its LinearLayout root, for the code that
 * fills in the title, subtitle, detail text and the two images. No inflate is offered, so callers
 * pass a root that was already inflated or included elsewhere. The constructor is private, so
 * every instance comes from bind with all five views found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/** View binding of layout alert_banner (the main screen's order and pickup banner). */
public final class AlertBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView ivStoreLogo2;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private AlertBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText,
            @NonNull ImageView iconStart, @NonNull ImageView ivStoreLogo2,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.iconStart = iconStart;
        this.ivStoreLogo2 = ivStoreLogo2;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertBannerBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first miss. id always holds the id just
        // searched, so the exception names that view. For example, a missing ivStoreLogo2 is
        // reported as ivStoreLogo2 even if subtitleText or titleText are also missing.
        int id = R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText != null) {
            id = R.id.iconStart;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart != null) {
                id = R.id.ivStoreLogo2;
                ImageView ivStoreLogo2 = ViewBindings.findChildViewById(rootView, id);
                if (ivStoreLogo2 != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root is cast, not looked up, so a banner whose root is not a
                            // LinearLayout fails with ClassCastException only after all five
                            // lookups succeed.
                            return new AlertBannerBinding((LinearLayout) rootView, detailText,
                                    iconStart, ivStoreLogo2, subtitleText, titleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
