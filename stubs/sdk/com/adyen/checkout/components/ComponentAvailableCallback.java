// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. Answers whether a payment method's component can be used on this device.
package com.adyen.checkout.components;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public interface ComponentAvailableCallback<T> {
    void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, T config);
}
