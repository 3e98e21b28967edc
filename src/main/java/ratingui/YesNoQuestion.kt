/*
 * Draws a yes-or-no rating question: the title above two buttons side by side. Each button's
 * highlight comes from comparing answer with true or false, so a null answer leaves both in the
 * neutral colour. A tap only reports itself through onYes or onNo, and the highlight moves only
 * once the caller passes the new answer back in.
 */
package ratingui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/** A rating question answered yes or no; the given answer (null before one) is highlighted. */
@Composable
fun YesNoQuestion(title: String, answer: Boolean?, onYes: () -> Unit, onNo: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = title)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AnswerButton(stringResource(R.string.order_rating_answer_yes), answer == true, onYes)
            AnswerButton(stringResource(R.string.order_rating_answer_no), answer == false, onNo)
        }
    }
}

@Composable
private fun AnswerButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // A selected button takes primary_30 and the other neutral_40; for example, answer false gives
    // Yes neutral_40 and No primary_30.
    val colour = if (selected) R.color.primary_30 else R.color.neutral_40
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(colour))) {
        Text(text = label)
    }
}
