/*
 * Lists the reasons as radio rows under a title, in the order they are given. A row's button is
 * marked when its reason equals selected, so a null selection marks none. A tap only calls
 * onSelect, and the mark moves once the caller passes the new choice back.
 */
package reasons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.reasons.FeedbackReason

/** A question answered by picking one of [reasons]; the picked one ([selected]) is marked. */
@Composable
fun ReasonQuestion(title: String, reasons: List<FeedbackReason>, selected: FeedbackReason?, onSelect: (FeedbackReason) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title)
        reasons.forEach { reason ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the radio button takes the tap, because the row and its text label have no
                // click handler.
                RadioButton(selected = reason == selected, onClick = { onSelect(reason) })
                Text(text = stringResource(reason.label))
            }
        }
    }
}
