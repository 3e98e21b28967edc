/*
 * Shows a centered label in a row whose color animates toward white when selected and toward green
 * otherwise, so toggling selected fades between the two.
 */
package app.ui.compose2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.AppTextStyles
import theme.Colors

@Composable
fun RowScope.TextButtonLabelContent(label: String, selected: Boolean) {
  Text(
      text = label,
      style = AppTextStyles.textButtonLabel.copy(
          color = animateColorAsState(
              targetValue = Color((if (selected) Colors.colorWhite else Colors.colorGreen).toULong())
          ).value,
          textAlign = TextAlign.Center
      )
  )
}
