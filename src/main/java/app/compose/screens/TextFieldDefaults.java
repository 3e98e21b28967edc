/*
 * Holds one shared PriceFormatUtils, built once at class load from 56.
 */
package app.compose.screens;

public abstract class TextFieldDefaults {
    public static final PriceFormatUtils textFieldShape;

    static {
        textFieldShape = new PriceFormatUtils(56);
    }
}
