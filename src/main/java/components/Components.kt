// The app's small shared Compose components: a picture loaded from its URL, option rows (plain and radio) and the secondary (outlined) button.
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.app.tgtg.R
import theme.AppColors
import theme.AppTextStyles
import theme.AppTypography

/**
 * The picture at [url], cropped to the space given; without a modifier it fills its parent (an
 * item's cover). A null url shows nothing.
 */
@Composable
fun NetworkImage(url: String?, modifier: Modifier = Modifier.fillMaxSize()) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}

/** One answer of a list the user picks from by tapping it ([text]), with a line under it. */
@Composable
fun OptionRow(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Text(text = text, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), style = AppTypography.body)
        Divider(color = AppColors.divider)
    }
}

/** One answer of a single-choice question: a radio button ([selected]) and its [text]; the whole row picks it. */
@Composable
fun RadioOptionRow(modifier: Modifier = Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row handles the click, so the button itself takes none.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = AppColors.primary)
        )
        Text(text = text, modifier = Modifier.padding(start = 12.dp), style = AppTypography.body)
    }
}

/**
 * The outlined green button under a question's answers; its label defaults to skipping the
 * question (the demographics questions' only use).
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.demographics_skip_question),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(24.dp),
        border = BorderStroke(1.dp, AppColors.primary),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = AppColors.surface, contentColor = AppColors.primary)
    ) {
        Text(text = text, style = AppTextStyles.buttonLabel)
    }
}
