/*
 * Maps each DocumentType ordinal to a switch case number, 1 for PICKUP_DOCUMENT and 2 for
 * MANIFEST; every other constant stays 0.
 */
package app.charity;

public abstract class DocumentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[DocumentType.PICKUP_DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DocumentType.MANIFEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
