// The header of a demographics question: back and close, the question and why it is asked.
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import theme.AppTypography

/**
 * [title] over [details]; the back arrow ([onBack]) shows from the second question on ([showBack]),
 * the close cross ([onClose]) always.
 */
@Composable
fun QuestionHeader(
    modifier: Modifier,
    showBack: Boolean,
    title: String,
    details: String,
    onBack: () -> Any?,
    onClose: () -> Any?
) {
    // The caller's modifier applies outermost. statusBarsPadding then clears the status bar inset
    // before the header's own 24dp horizontal and 16dp vertical padding.
    Column(modifier = modifier.statusBarsPadding().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // When showBack is false nothing takes the arrow's place; the weighted spacer alone
            // pushes the close icon to the right edge.
            if (showBack) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = stringResource(R.string.order_rating_back),
                    modifier = Modifier.size(24.dp).clickable { onBack() }
                )
            }
            // weight(1f) takes all the width the icons leave, keeping the close icon at the end
            // whether or not the arrow is shown.
            Spacer(modifier = Modifier.weight(1f))
            // Each icon is 24dp and clickable only within that size. The values the callbacks
            // return are ignored.
            Image(
                painter = painterResource(R.drawable.system_icon_close_neutral_80),
                contentDescription = stringResource(R.string.no_email_popup_close_button),
                modifier = Modifier.size(24.dp).clickable { onClose() }
            )
        }
        // The title sits 16dp below the icon row, and the details 8dp below the title.
        Text(text = title, modifier = Modifier.padding(top = 16.dp), style = AppTypography.headline)
        Text(text = details, modifier = Modifier.padding(top = 8.dp), style = AppTypography.caption)
    }
}
