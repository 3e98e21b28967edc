/*
 * Renders a number as centered text in a row, using the button label style with its color read
 * from the given Color state each time it composes.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.AppTextStyles

@Composable
fun RowScope.ButtonLabelContent(number: Int, state: State<Color>) {
  Text(
      text = number.toString(),
      style = AppTextStyles.buttonLabel.copy(
          color = state.value,
          textAlign = TextAlign.Center
      )
  )
}
