/*
 * Immutable trio of container colors: background, content tint and border tint. Equality compares
 * them pairwise with ColorKey.areEqual, and the hash covers the same three fields.
 */
package app.compose.screens;

import app.observer.Util;

import graphics.ColorKey;

import hashing.Clock;

public final class ContainerColors {
    public final long borderTint;
    public final long containerBackground;
    public final long contentTint;

    /**
     * Arguments map in order to background, content tint and border tint, which differs from the
     * field declaration order.
     */
    public ContainerColors(long j, long j2, long j3) {
        this.containerBackground = j;
        this.contentTint = j2;
        this.borderTint = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ContainerColors.class == obj.getClass()) {
            ContainerColors containerColors = (ContainerColors) obj;
            if (!ColorKey.areEqual(this.containerBackground, containerColors.containerBackground)) {
                return false;
            }
            if (!ColorKey.areEqual(this.contentTint, containerColors.contentTint)) {
                return false;
            }
            if (!ColorKey.areEqual(this.borderTint, containerColors.borderTint)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Takes the background hash times 31, folds in content tint through Util.combineLongHash
        // with factor 31, then adds the border tint hash.
        return Clock.hash(this.borderTint) + Util.combineLongHash(this.contentTint, Clock.hash(this.containerBackground) * 31, 31);
    }
}
