// The text styles of the app's Compose screens, coloured from the app's palette (Colors).
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the app's Compose screens, with their colours (from the palette in [Colors]). */
object AppTypography {
    private val dark = Color(Colors.colorBlack.toULong())
    private val grey = Color(Colors.colorGrey.toULong())
    private val green = Color(Colors.colorGreen.toULong())
    private val white = Color(Colors.colorWhite.toULong())

    /** A row's title, an item's name, a rating: regular, dark. */
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = dark)

    /** A secondary figure (a rating count, a struck-through value): regular, grey. */
    val caption = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = grey)

    /** A price: bold, green. */
    val price = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = green)

    /** A title on the green info card: bold, white. */
    val cardTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = white)

    /** A text on the green info card: regular, white. */
    val cardBody = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = white)

    /** A tappable label on the green info card: semi-bold, white. */
    val cardAction = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = white)

    /** A screen's headline (a survey question): bold, dark. */
    val headline = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = dark)

    /** A page's title (the survey's thanks): bold, dark. */
    val title = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = dark)

    /** A section's title (an item's description, a row next to an icon): semi-bold, dark. */
    val sectionTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = dark)

    /** The store's name over an item's cover picture: bold, white. */
    val storeName = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = white)

    /** A page's message under its title (the rating's thanks): regular, dark. */
    val messageStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = dark)

    /** A link-like close label: semi-bold, green. */
    val linkStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = green)
}
