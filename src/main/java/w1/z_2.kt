// R8 short name of androidx.compose.ui.text.TextStyle's copy$default (specialised), used by the compiled Compose bodies; passes through to it.
package w1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object z_2 {
    /**
     * style.copy(color, fontWeight, textDecoration, textAlign); a set bit of [mask] (the library's
     * copy mask: 1 color, 4 fontWeight, 0x1000 textDecoration, 0x4000 textAlign) keeps the style's own.
     */
    @JvmStatic
    @JvmName("copyStyle") // TextAlign is an inline class: without it Java can't call this
    fun a(
        style: TextStyle,
        color: Long,
        fontWeight: FontWeight?,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        mask: Int
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        textDecoration = if (mask and 0x1000 != 0) style.textDecoration else textDecoration,
        textAlign = if (mask and 0x4000 != 0 || textAlign == null) style.textAlign else textAlign
    )
}
