/*
 * Lookup table from OrderType ordinal to a case number: MANUFACTURER gets 1 and every other
 * constant keeps 0.
 */
package app.di;

import com.app.tgtg.model.remote.OrderType;

public abstract class OrderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderType.values().length];
        try {
            // If MANUFACTURER is absent from the OrderType loaded at run time, the error is
            // swallowed and every entry stays 0.
            mapping[OrderType.MANUFACTURER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
