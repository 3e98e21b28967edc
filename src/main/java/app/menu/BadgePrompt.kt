// The me page's badges prompt (hosted in MePageFragment's cvBadges compose view): a card inviting the user to their badges.
package app.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/** The prompt's title and text with its two answers: see the badges ([onOpen]) or not now ([onDismiss]). */
@Composable
fun BadgePrompt(onOpen: () -> Unit, onDismiss: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.me_badges_prompt_title), style = MaterialTheme.typography.h6)
            Text(
                stringResource(R.string.me_badges_prompt_body),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.body2
            )
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.me_badges_prompt_dismiss)) }
                Button(onClick = onOpen, modifier = Modifier.padding(start = 8.dp)) {
                    Text(stringResource(R.string.me_badges_prompt_open))
                }
            }
        }
    }
}
