/*
 * Maps PackagingOptions ordinals to switch case numbers: ADDITIONAL_CHARGES_MAY_APPLY 1,
 * ADDITIONAL_CHARGES_MANDATED 2, MUST_BRING_PACKAGING 3; any other constant keeps 0.
 */
package app.itemview;

import com.app.tgtg.model.remote.item.response.PackagingOptions;

public abstract class PackagingOptionsSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PackagingOptions.values().length];
        try {
            mapping[PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PackagingOptions.ADDITIONAL_CHARGES_MANDATED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PackagingOptions.MUST_BRING_PACKAGING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
