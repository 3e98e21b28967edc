// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. An amount in minor units of an ISO currency.
package com.adyen.checkout.components.model.payments;

import com.adyen.checkout.components.model.ModelObject;

public class Amount extends ModelObject {
    private String currency;
    private int value;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
