// The colours of the app's Compose screens, from the app's palette (Colors).
package theme

import androidx.compose.ui.graphics.Color

/** The colours of the app's Compose screens (values of the palette in [Colors]). */
object AppColors {
    /** The brand green: the flash-sale info card and the help rows' chevrons. */
    val primary = Color(Colors.colorGreen.toULong())

    /** A filled rating star. */
    val starSelected = Color(Colors.colorGreen.toULong())

    /** An empty rating star. */
    val starUnselected = Color(Colors.colorCloud.toULong())

    /** Bottom sheets. */
    val sheetBackground = Color(Colors.colorWhite.toULong())
}
