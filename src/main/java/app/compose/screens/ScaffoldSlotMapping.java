/*
 * Switch table over ScaffoldPhase ordinals: ordinals 0, 1 and 2 map to cases 1, 2 and 3, and every
 * other entry stays 0.
 */
package app.compose.screens;

public abstract class ScaffoldSlotMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ScaffoldPhase.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
