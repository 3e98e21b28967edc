/*
 * Exposes one dynamic composition local built from the BODY_STYLE factory, which ColorProvider
 * reads as a color.
 */
package app.compose.screens;

import app.actions.LocalDefaultFactories;

import runtime.DynamicLocal;

import state.SerializationExceptions;

public abstract class BodyTextStyle {
    public static final DynamicLocal bodyStyle = SerializationExceptions.localOf(LocalDefaultFactories.BODY_STYLE);
}
