/*
 * Two button styles, Filled and Outlined, with no data of their own.
 */
package app.compose.screens;

public enum ButtonVariant {
    Filled,
    Outlined
}
