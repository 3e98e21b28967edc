/*
 * Two composition locals: titleStyle is static and subtitleStyle is dynamic, each created once at
 * class load from its own default factory.
 */
package app.compose.screens;

import app.actions.LocalDefaultFactories;

import runtime.DynamicLocal;
import runtime.StaticLocal;

import state.SerializationExceptions;

public abstract class TypographyDefaults {
    public static final StaticLocal titleStyle = SerializationExceptions.staticLocalOf(LocalDefaultFactories.TITLE_STYLE);
    public static final DynamicLocal subtitleStyle = SerializationExceptions.localOf(LocalDefaultFactories.SUBTITLE_STYLE);
}
