/*
 * Immutable value holding a button's four colors for its enabled and disabled states. Equality
 * compares all four colors pairwise with ColorKey.areEqual, and the hash covers the same four
 * fields, so equal instances hash alike.
 */
package app.compose.screens;

import app.observer.Util;

import graphics.ColorKey;

import hashing.Clock;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    /**
     * Arguments arrive as content, container, disabled content, disabled container, which is not
     * the field declaration order; ButtonDefaults builds instances in this argument order.
     */
    public ButtonColors(long j, long j2, long j3, long j4) {
        this.contentColor = j;
        this.containerColor = j2;
        this.disabledContentColor = j3;
        this.disabledContainerColor = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ButtonColors.class == obj.getClass()) {
            ButtonColors buttonColors = (ButtonColors) obj;
            if (!ColorKey.areEqual(this.contentColor, buttonColors.contentColor)) {
                return false;
            }
            if (!ColorKey.areEqual(this.containerColor, buttonColors.containerColor)) {
                return false;
            }
            if (!ColorKey.areEqual(this.disabledContentColor, buttonColors.disabledContentColor)) {
                return false;
            }
            if (!ColorKey.areEqual(this.disabledContainerColor, buttonColors.disabledContainerColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the content hash times 31, folds in container and then disabled content
        // through Util.combineLongHash with factor 31, and adds the disabled container hash last.
        return Clock.hash(this.disabledContainerColor) + Util.combineLongHash(this.disabledContentColor, Util.combineLongHash(this.containerColor, Clock.hash(this.contentColor) * 31, 31), 31);
    }
}
