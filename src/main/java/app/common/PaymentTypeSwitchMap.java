/*
 * Maps PaymentType ordinals to switch case numbers 1 to 10 in the order listed, from PAYPAL as 1
 * through SATISPAY as 10. Any constant not listed keeps 0, and a constant that cannot be resolved
 * at run time is skipped by its own catch, so the remaining entries still fill.
 */
package app.common;

import com.app.tgtg.model.remote.payment.PaymentType;

public abstract class PaymentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values(), so every ordinal indexes in range, including constants that get no
        // case number.
        int[] mapping = new int[PaymentType.values().length];
        try {
            mapping[PaymentType.PAYPAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.IDEAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.BCMCMOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.BCMCCARD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.VIPPS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.VENMO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.MBWAY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.TWINT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.BLIK.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentType.SATISPAY.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
