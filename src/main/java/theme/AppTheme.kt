// The app's Compose theme for views that host Compose content (MePageFragment's badge prompt): MaterialTheme in one of the brand palettes.
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The brand palettes a Compose view can be themed with. */
object AppTheme {
    enum class Colors(val primary: Long, val primaryVariant: Long) {
        Green(theme.Colors.colorGreen, theme.Colors.colorGreenDark),
    }
}

/** [content] themed with [colors] as its primary palette. */
@Composable
fun AppTheme(colors: AppTheme.Colors, content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(primary = Color(colors.primary.toULong()), primaryVariant = Color(colors.primaryVariant.toULong())),
        content = content
    )
}
