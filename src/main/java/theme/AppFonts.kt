// The fonts of the app's Compose screens (res/font).
package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.app.tgtg.R

/** The app's fonts for Compose text. */
object AppFonts {
    /** A page's big title (the rating's thanks): the app's bold display font. */
    val titleFont = FontFamily(Font(R.font.tenon_bold, FontWeight.Bold))
}
