/*
 * Builds a switch table indexed by OrderState ordinal, giving CAPTURED, REDEEMED and AUTHORIZED
 * cases 1, 2 and 3; other states read 0, and a constant missing at run time just leaves its slot
 * unset.
 */
package app.checkout.payment;

import com.app.tgtg.model.remote.order.OrderState;

public abstract class OrderStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderState.values().length];
        try {
            mapping[OrderState.CAPTURED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.AUTHORIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
