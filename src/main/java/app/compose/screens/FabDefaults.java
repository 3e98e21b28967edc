/*
 * Holds a static composition local for the FAB shape, built from the FAB_SHAPE factory, and a size
 * value produced by w4_2.J from 48 and 48.
 */
package app.compose.screens;

import app.actions.LocalDefaultFactories;

import com.google.android.gms.internal.measurement.w4_2;

import runtime.StaticLocal;

import state.SerializationExceptions;

public abstract class FabDefaults {
    public static final StaticLocal fabShape;
    public static final long fabSize;

    static {
        fabShape = SerializationExceptions.staticLocalOf(LocalDefaultFactories.FAB_SHAPE);
        float f = 48;
        fabSize = w4_2.J(f, f);
    }
}
