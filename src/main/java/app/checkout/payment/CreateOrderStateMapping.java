/*
 * Builds a lookup table indexed by CreateOrderState ordinal that turns SUCCESS into switch case 1;
 * every other state keeps 0 and falls to the default branch.
 */
package app.checkout.payment;

import com.app.tgtg.model.remote.order.response.CreateOrderResponse;

public abstract class CreateOrderStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CreateOrderResponse.CreateOrderState.values().length];
        try {
            mapping[CreateOrderResponse.CreateOrderState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
