package ratingui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.feedback.reasons.FeedbackReason
import app.feedback.reasons.FeedbackReasons
import com.app.tgtg.R

/**
 * The question of a good rating (4 or 5 stars): what went well, any number of the good reasons
 * ([selected] are ticked; a tap toggles one), and a free text ([description]).
 */
@Composable
fun ExperienceQuestion(
    selected: List<FeedbackReason>,
    description: String,
    onToggle: (FeedbackReason) -> Unit,
    onText: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.order_rating_what_went_well))
        FeedbackReasons.goodRatingReasons.forEach { reason ->
            // The whole row ticks the reason, so the box itself takes no click.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .toggleable(value = reason in selected, role = Role.Checkbox, onValueChange = { onToggle(reason) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = reason in selected, onCheckedChange = null)
                Text(text = stringResource(reason.label))
            }
        }
        OutlinedTextField(
            value = description,
            onValueChange = onText,
            label = { Text(text = stringResource(R.string.order_rating_tell_us_more)) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
