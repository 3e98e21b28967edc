/*
 * Theme palette in which each of the twelve colors and the light flag live in their own state
 * object, all created with the structural policy. ButtonDefaults and ColorProvider read an
 * instance through the theme colors local. The getters unwrap the ColorKey in each state to its
 * raw long. secondaryVariant, onBackground and onError have no getter, so toString reads their
 * states directly.
 */
package app.compose.screens;

import graphics.ColorKey;

import runtime.MutableValue;
import runtime.StructuralPolicy;

import state.SerializationExceptions;

public final class ThemeColors {
    public final MutableValue background;
    public final MutableValue error;
    public final MutableValue isLight;
    public final MutableValue onBackground;
    public final MutableValue onError;
    public final MutableValue onPrimary;
    public final MutableValue onSecondary;
    public final MutableValue onSurface;
    public final MutableValue primary;
    public final MutableValue primaryVariant;
    public final MutableValue secondary;
    public final MutableValue secondaryVariant;
    public final MutableValue surface;

    /**
     * The twelve longs come in the order primary, primaryVariant, secondary, secondaryVariant,
     * background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError,
     * followed by the light flag. Swapping two of them still compiles but swaps those colors.
     */
    public ThemeColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, boolean z) {
        StructuralPolicy policy = StructuralPolicy.INSTANCE;
        // Each color is boxed in a ColorKey before storing, since the state holds objects; each
        // getter unboxes it again.
        this.primary = SerializationExceptions.stateOf(new ColorKey(j), policy);
        this.primaryVariant = SerializationExceptions.stateOf(new ColorKey(j2), policy);
        this.secondary = SerializationExceptions.stateOf(new ColorKey(j3), policy);
        this.secondaryVariant = SerializationExceptions.stateOf(new ColorKey(j4), policy);
        this.background = SerializationExceptions.stateOf(new ColorKey(j5), policy);
        this.surface = SerializationExceptions.stateOf(new ColorKey(j6), policy);
        this.error = SerializationExceptions.stateOf(new ColorKey(j7), policy);
        this.onPrimary = SerializationExceptions.stateOf(new ColorKey(j8), policy);
        this.onSecondary = SerializationExceptions.stateOf(new ColorKey(j9), policy);
        this.onBackground = SerializationExceptions.stateOf(new ColorKey(j10), policy);
        this.onSurface = SerializationExceptions.stateOf(new ColorKey(j11), policy);
        this.onError = SerializationExceptions.stateOf(new ColorKey(j12), policy);
        this.isLight = SerializationExceptions.stateOf(Boolean.valueOf(z), policy);
    }

    /**
     * Each getter reads the current state value and casts it; the cast fails if anything other
     * than a ColorKey was ever stored.
     */
    public final long getBackground() {
        return ((ColorKey) this.background.getValue()).value;
    }

    public final long getError() {
        return ((ColorKey) this.error.getValue()).value;
    }

    public final long getOnPrimary() {
        return ((ColorKey) this.onPrimary.getValue()).value;
    }

    public final long getOnSecondary() {
        return ((ColorKey) this.onSecondary.getValue()).value;
    }

    public final long getOnSurface() {
        return ((ColorKey) this.onSurface.getValue()).value;
    }

    public final long getPrimary() {
        return ((ColorKey) this.primary.getValue()).value;
    }

    public final long getPrimaryVariant() {
        return ((ColorKey) this.primaryVariant.getValue()).value;
    }

    public final long getSecondary() {
        return ((ColorKey) this.secondary.getValue()).value;
    }

    public final long getSurface() {
        return ((ColorKey) this.surface.getValue()).value;
    }

    /**
     * Unboxing throws NullPointerException if this state ever holds null.
     */
    public final boolean isLight() {
        return ((Boolean) this.isLight.getValue()).booleanValue();
    }

    @Override
    public final String toString() {
        return "Colors(primary=" + ColorKey.describe(getPrimary()) + ", primaryVariant=" + ColorKey.describe(getPrimaryVariant()) + ", secondary=" + ColorKey.describe(getSecondary()) + ", secondaryVariant=" + ColorKey.describe(((ColorKey) this.secondaryVariant.getValue()).value) + ", background=" + ColorKey.describe(getBackground()) + ", surface=" + ColorKey.describe(getSurface()) + ", error=" + ColorKey.describe(getError()) + ", onPrimary=" + ColorKey.describe(getOnPrimary()) + ", onSecondary=" + ColorKey.describe(getOnSecondary()) + ", onBackground=" + ColorKey.describe(((ColorKey) this.onBackground.getValue()).value) + ", onSurface=" + ColorKey.describe(getOnSurface()) + ", onError=" + ColorKey.describe(((ColorKey) this.onError.getValue()).value) + ", isLight=" + isLight() + ")";
    }
}
