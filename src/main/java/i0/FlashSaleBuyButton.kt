// The flash sale page's buy button that the compiled Compose bodies reach as i0.b1_2.c, and the clickables they reach as i0.b1_2.G and F.
package i0

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/** The button under the page's scrolling content that starts the purchase. */
@Composable
fun FlashSaleBuyButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.padding(16.dp).fillMaxWidth()) {
        Text(stringResource(R.string.item_view_main_buy_button))
    }
}

/** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick) (no role). */
@JvmName("clickable")
fun clickableWith(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, null, onClick)

/** Modifier.clickable(onClick) with the library defaults (enabled, no label, no role). */
@JvmName("clickable")
fun clickableWith(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
