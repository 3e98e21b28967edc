// R8 short name of androidx.compose.material.TextKt, used by the compiled Compose bodies; passes through to it.
package k0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state: b passes every argument of the material Text call, including the composer and
 * the changed, changed1 and defaults bit masks, on to MaterialCallsKt.text unchanged.
 */
public final class v4_2 {
    /**
     * The private constructor keeps other code from creating an instance, so b is only ever
     * reached statically.
     */
    private v4_2() {}

    /** Text(text, modifier, color, fontSize, ..., minLines, onTextLayout, style) with the bodies' flags. */
    @SuppressWarnings("rawtypes")
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Argument order must match MaterialCallsKt.text exactly. color, fontSize, letterSpacing
        // and lineHeight are all long, so swapping two of them would still compile but would style
        // the text wrongly.
        MaterialCallsKt.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }
}
