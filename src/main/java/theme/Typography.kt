// The text styles the demographics survey's compiled Compose bodies name (theme.Typography).
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The survey's text styles; callers set the colour with copy. */
object Typography {
    /** A button's label: semi-bold, 16 sp. */
    val button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}
