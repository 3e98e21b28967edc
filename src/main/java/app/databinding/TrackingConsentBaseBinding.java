/*
 * Holds the views of a tracking consent screen: accept-all and allow-selection buttons, close and
 * back buttons, an optional cookies switch and several texts. It also keeps a mutable view model
 * reference that the subclass assigns when its variable is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel;

public abstract class TrackingConsentBaseBinding extends androidx.databinding.ViewDataBinding {

    public final Button acceptAllButton;
    public final Button allowSelectionButton;
    public final AppCompatImageButton backButton;
    public final ImageButton closeButton;
    public final TextView descriptionText;
    public final TextView optionalSectionView;
    public final Switch optionalCookiesSwitch;
    /**
     * Not final, unlike the views; TrackingConsentBinding.setVariable assigns it and
     * executeBindings reads it.
     */
    public TrackingConsentViewModel viewModel;
    public final TextView readFullText;
    public final TextView readMoreText;
    public final TextView titleText;


    /**
     * Parameter order differs from field order, and each argument goes to its same-named field.
     */
    public TrackingConsentBaseBinding(Object component, View view, Button acceptAllButton,
            Button allowSelectionButton, ImageButton closeButton, AppCompatImageButton backButton, Switch optionalCookiesSwitch,
            TextView titleText, TextView readMoreText, TextView readFullText, TextView descriptionText, TextView optionalSectionView) {
        // 1 declares one observable local field, which the subclass uses at id 0 for the
        // tracking-enabled LiveData.
        super(component, view, 1);
        this.acceptAllButton = acceptAllButton;
        this.allowSelectionButton = allowSelectionButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.optionalCookiesSwitch = optionalCookiesSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.readFullText = readFullText;
        this.readMoreText = readMoreText;
        this.optionalSectionView = optionalSectionView;
    }

}
