/*
 * Builds two switch tables in one static block, one for PaymentType and one for PaymentProvider,
 * so a single class serves switches over both enums. Each table is sized to its enum's values()
 * length and indexed by ordinal, holding a 1-based case number, or 0 for constants with no case.
 */
package app.checkout.payment;

import com.app.tgtg.model.remote.order.response.PaymentProvider;
import com.app.tgtg.model.remote.payment.PaymentType;

public abstract class PaymentTypeMapping {
    /**
     * Case numbers for PaymentType: CREDITCARD is 1 through VENMO at 13, in the order the entries
     * are written; any other type reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Case numbers for PaymentProvider, the same as PaymentProviderMapping: ADYEN 1, SATISPAY 2.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[PaymentType.values().length];
        try {
            mapping[PaymentType.CREDITCARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.GOOGLEPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.BCMCCARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.IDEAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.BCMCMOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.PAYPAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.SOFORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.VIPPS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.TWINT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.MBWAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.SWISH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.BLIK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.VENMO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // A separate array, because its indexes are PaymentProvider ordinals and must not share
        // slots with the PaymentType table.
        int[] providerMapping = new int[PaymentProvider.values().length];
        try {
            providerMapping[PaymentProvider.ADYEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providerMapping[PaymentProvider.SATISPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = providerMapping;
    }
}
