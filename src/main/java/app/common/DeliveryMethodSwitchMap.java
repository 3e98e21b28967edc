/*
 * Maps each DeliveryMethod ordinal to a switch case number: HOME 1, PICKUP 2, HOME_AND_PICKUP 3;
 * unlisted constants stay 0.
 */
package app.common;

import com.app.tgtg.model.remote.item.DeliveryMethod;

public abstract class DeliveryMethodSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DeliveryMethod.values().length];
        // A constant absent at run time throws NoSuchFieldError, caught here so only its slot
        // stays 0.
        try {
            mapping[DeliveryMethod.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DeliveryMethod.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DeliveryMethod.HOME_AND_PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
