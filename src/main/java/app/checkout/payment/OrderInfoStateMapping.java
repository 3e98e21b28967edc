/*
 * Builds a switch table indexed by OrderInfoState ordinal: RESERVED, PAID, REDEEMED, ABORTED,
 * USER_ABORTED and CANCELLED get cases 1 to 6, and any other state keeps 0, the default branch.
 */
package app.checkout.payment;

import com.app.tgtg.model.remote.order.OrderInfo;

public abstract class OrderInfoStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderInfo.OrderInfoState.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError, is skipped, and leaves the other slots filled.
        try {
            mapping[OrderInfo.OrderInfoState.RESERVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderInfo.OrderInfoState.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderInfo.OrderInfoState.REDEEMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderInfo.OrderInfoState.ABORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderInfo.OrderInfoState.USER_ABORTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderInfo.OrderInfoState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
