// The flash sale survey's two question pages that SurveyPageContent shows as w4_2.M and w4_2.L.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screens.AppConfigKeys
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer

/** First page: the sale is coming soon; "yes" ([onAnswer]) answers that the user would buy it, close is [onBack]. */
@Composable
fun FlashSaleComingSoonPage(onAnswer: () -> Unit, onBack: () -> Unit) {
    // Both survey pages share this layout: a close button pinned to the right, a title, the answer
    // area, then a full-width button 24dp below it.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Close calls onBack, so leaving the survey and stepping back are the same action on both
        // pages. Alignment.End aligns only this button, inside the Column.
        TextButton(onClick = onBack, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.flash_sales_survey_thanks_close))
        }
        Text(stringResource(R.string.flash_sales_survey_coming_soon_title), style = MaterialTheme.typography.h6)
        Text(
            stringResource(R.string.flash_sales_survey_coming_soon_description),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body2
        )
        // The button's label is not a string resource here but an app config slot, invoked with
        // this RowScope and the current composer.
        Button(onClick = onAnswer, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            AppConfigKeys.seltaRiaSurveyComingSoonButton.invoke(this, currentComposer, 0)
        }
    }
}

/** Second page: how far the user would go; a tap on a distance is [onSelect], "done" ([onAnswer]) needs one chosen. */
@Composable
fun FlashSaleDistancePage(
    selected: DistanceAnswer?,
    onSelect: (DistanceAnswer) -> Unit,
    onAnswer: () -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.flash_sales_survey_thanks_close))
        }
        Text(stringResource(R.string.flash_sales_survey_distance_title), style = MaterialTheme.typography.h6)
        // One row per DistanceAnswer, in declaration order. Only the row whose answer equals
        // selected is marked, so a null selected marks none.
        for (answer in DistanceAnswer.values()) {
            // The row and its radio button both call onSelect, so a tap anywhere on the row picks
            // that answer. Tapping the answer that is already chosen calls onSelect again.
            Row(
                Modifier.fillMaxWidth().selectable(selected = answer == selected, onClick = { onSelect(answer) })
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = answer == selected, onClick = { onSelect(answer) })
                // A non-null maxKilometres fills the up-to string's argument; for example, an
                // answer with 5 shows the up-to text formatted with 5. A null one is labelled with
                // the open-ended further string.
                val km = answer.maxKilometres
                Text(
                    if (km != null) stringResource(R.string.flash_sales_survey_distance_up_to, km)
                    else stringResource(R.string.flash_sales_survey_distance_further)
                )
            }
        }
        // The button is disabled while selected is null, so onAnswer cannot run before a distance
        // is chosen.
        Button(onClick = onAnswer, enabled = selected != null, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            AppConfigKeys.seltaRiaSurveyDoneButton.invoke(this, currentComposer, 0)
        }
    }
}
