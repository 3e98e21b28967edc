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

    /** A screen's background (the help center, the survey's thanks) and the round buttons over a cover picture. */
    val surface = Color(Colors.colorWhite.toULong())

    /** A badge's name. */
    val badgeName = Color(Colors.colorBlack.toULong())

    /** A badge's achieved-at date. */
    val badgeDate = Color(Colors.colorGrey.toULong())

    /** The ring round a store's logo. */
    val logoBorder = Color(Colors.colorCloud.toULong())

    /** A line between sections. */
    val divider = Color(Colors.colorCloud.toULong())

    /** The highlighted word of a headline. */
    val highlight = Color(Colors.colorGreen.toULong())

    /** The chevron of a help center row (the dark neutral icon, tinted dark). */
    val chevron = Color(Colors.colorBlack.toULong())

    /** The rating's thanks page. */
    val screenBackground = Color(Colors.colorSnow.toULong())

    /** A page's big title (the rating's "Thank you!"). */
    val titleText = Color(Colors.colorGreenDark.toULong())

    /** A filled button (the rating's "Done"). */
    val buttonBackground = Color(Colors.colorGreen.toULong())
}
