package text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * R8's name for Compose's TextStyle as theme.TextStyles holds it: the style, and the static copy the
 * release build made of TextStyle.copy (colour, font weight, decoration, alignment and the copy's
 * default mask), passing through to w1.z_2 (copyStyle).
 */
public final class TextStyleSpec {
    public final TextStyle style;

    private TextStyleSpec(TextStyle style) {
        this.style = style;
    }

    public static TextStyleSpec copy(TextStyle base, long color, FontWeight fontWeight, TextDecoration textDecoration,
            TextAlign textAlign, int mask) {
        return new TextStyleSpec(w1.z_2.copyStyle(base, color, fontWeight, textDecoration, textAlign, mask));
    }
}
