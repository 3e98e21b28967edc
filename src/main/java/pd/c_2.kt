// R8 short name of the app's Compose text styles for controls (theme.AppTextStyles), used by the compiled Compose bodies.
package pd

import androidx.compose.ui.text.TextStyle
import theme.AppTextStyles

object c_2 {
    /** A button's label. */
    @JvmField val l: TextStyle = AppTextStyles.buttonLabel
}
