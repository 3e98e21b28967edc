package thanks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/** The flash sale survey's last page: thanks for the answers, and a button that closes it. */
object ThanksScreen {

    @Composable
    fun Content(onClose: () -> Unit) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.flash_sales_survey_thanks_title))
            Button(onClick = onClose, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.flash_sales_survey_thanks_close))
            }
        }
    }
}
