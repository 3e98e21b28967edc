// Stand-in for Adyen Checkout 4's AdyenLinearLayout (com.adyen.checkout:components-core, not served
// by the registry): the base of the SDK's payment method views, a vertical LinearLayout. Only what
// the app's copies (com/adyen/checkout/issuerlist/a_2.java) use.
package com.adyen.checkout.components.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AdyenLinearLayout extends LinearLayout {
    public AdyenLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
