/*
 * Builds a switch table indexed by PaymentProvider ordinal: ADYEN is case 1, SATISPAY case 2, and
 * any other provider reads 0, the default branch.
 */
package app.checkout.payment;

import com.app.tgtg.model.remote.order.response.PaymentProvider;

public abstract class PaymentProviderMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaymentProvider.values().length];
        try {
            mapping[PaymentProvider.ADYEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentProvider.SATISPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
