/*
 * Holds one static composition local for the small shape, created at class load from the
 * SMALL_SHAPE default factory.
 */
package app.compose.screens;

import app.actions.LocalDefaultFactories;

import runtime.StaticLocal;

import state.SerializationExceptions;

public abstract class ShapeDefaults {
    public static final StaticLocal smallShape;

    static {
        smallShape = SerializationExceptions.staticLocalOf(LocalDefaultFactories.SMALL_SHAPE);
    }
}
