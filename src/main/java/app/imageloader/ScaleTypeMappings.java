/*
 * Builds three lookup tables from enum ordinal to switch case number, where 0 means no case. Each
 * entry is written in its own try, so a NoSuchFieldError from a missing constant leaves that entry
 * at 0 instead of failing class initialisation.
 */
package app.imageloader;

import android.widget.ImageView;

import app.runtime.IntArrayUtils;

public abstract class ScaleTypeMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Four slots, where ordinal i maps to case i+1.
        int[] firstMapping = new int[IntArrayUtils.values(4).length];
        try {
            firstMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            firstMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            firstMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            firstMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = firstMapping;
        // FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to cases 1 to 4; every other scale
        // type stays at 0.
        int[] scaleTypeMapping = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = scaleTypeMapping;
        // Two slots, where ordinals 0 and 1 map to cases 1 and 2.
        int[] lastMapping = new int[IntArrayUtils.values(2).length];
        try {
            lastMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            lastMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$2 = lastMapping;
    }
}
