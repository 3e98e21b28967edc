// R8 short name of the app's Compose text styles (theme.AppTypography), used by the compiled Compose bodies.
package pd

import androidx.compose.ui.text.TextStyle
import theme.AppTypography

object b_2 {
    /** The info card's title. */
    @JvmField val d: TextStyle = AppTypography.cardTitle

    /** A price. */
    @JvmField val e: TextStyle = AppTypography.price

    /** An item's name, a row's title, a rating. */
    @JvmField val i: TextStyle = AppTypography.body

    /** The info card's "got it". */
    @JvmField val l: TextStyle = AppTypography.cardAction

    /** A rating count. */
    @JvmField val m: TextStyle = AppTypography.caption

    /** The info card's text. */
    @JvmField val o: TextStyle = AppTypography.cardBody

    /** The struck-through original value. */
    @JvmField val p: TextStyle = AppTypography.caption
}
