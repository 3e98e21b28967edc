/*
 * Abstract data binding base that stores the card's title, button and root layout, which a
 * subclass passes in after mapping the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Generated base of the discover donation card: its title, button and root.
 */
public abstract class DonationCardBindingBase extends ViewDataBinding {
    public final Button donationBtn;
    public final ConstraintLayout rootLayout;
    public final TextView donationTitle;

    public DonationCardBindingBase(Object bindingComponent, View root, Button donationBtn, ConstraintLayout rootLayout,
            TextView donationTitle) {
        // 0 is the local field count: no observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.donationBtn = donationBtn;
        this.rootLayout = rootLayout;
        this.donationTitle = donationTitle;
    }
}
