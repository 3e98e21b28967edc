/*
 * One dynamic composition local for the top bar style, created at class load from the
 * TOP_BAR_STYLE factory.
 */
package app.compose.screens;

import app.actions.LocalDefaultFactories;

import runtime.DynamicLocal;

import state.SerializationExceptions;

public abstract class TopBarTextStyle {
    public static final DynamicLocal topBarStyle = SerializationExceptions.localOf(LocalDefaultFactories.TOP_BAR_STYLE);
}
