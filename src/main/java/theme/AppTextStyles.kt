package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the app's Compose labels (callers set colour and alignment with copy). */
object AppTextStyles {
    /** A button's label: bold, 16 sp. */
    val buttonLabel = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)

    /** A text button's (or segmented toggle's) label: semi-bold, 14 sp. */
    val textButtonLabel = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

    /** A badge's name: bold, 20 sp. */
    val badgeName = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)

    /** A badge's achieved-at date: regular, 14 sp. */
    val badgeDate = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}
