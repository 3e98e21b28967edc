/*
 * Fills, once when the class is initialised, a table indexed by OrderState ordinal that gives the
 * ten listed states the numbers 1 to 10 in the order assigned here and leaves 0 for any other
 * state.
 */
package app.activities.injection;

import com.app.tgtg.model.remote.order.OrderState;

// Maps OrderState ordinals to switch branch indices.
public abstract class OrderStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderState.values().length];
        // Each store sits in its own try, so a constant absent from the loaded OrderState raises a
        // NoSuchFieldError that is swallowed, leaving that slot at 0 instead of failing
        // initialisation.
        try {
            mapping[OrderState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.SHIPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {}
        try {
            mapping[OrderState.DELIVERED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {}
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {}
        try {
            mapping[OrderState.REFUNDED.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {}
        try {
            mapping[OrderState.AUTO_REFUNDED.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {}
        try {
            mapping[OrderState.REFUNDED_OR_CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {}
        try {
            mapping[OrderState.CANCELLED.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {}
        try {
            mapping[OrderState.UNREDEEMED.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {}
        try {
            mapping[OrderState.NOT_COLLECTED.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
