/*
 * Lays out the extra-spend question as a heading over an amount field. The field is controlled: it
 * shows only amount and hands every edit to onAmount. The caller's focus requester lets other code
 * move focus into the field.
 */
package spent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import focus.AmountInputFocus

/** The question how much else was spent in the store: an amount field with the order's currency. */
@Composable
fun HowMuchSpentQuestion(amount: String, currencySymbol: String, focus: AmountInputFocus, onAmount: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(R.string.order_rating_how_much_spent))
        // The decimal keyboard only suggests digits; typed text reaches onAmount unfiltered, so
        // the caller must parse or reject values such as "1,5" or "".
        OutlinedTextField(
            value = amount,
            onValueChange = onAmount,
            leadingIcon = { Text(text = currencySymbol) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth().focusRequester(focus.requester),
        )
    }
}
