/*
 * Composable wrapper that forwards its modifier, chip items, current selection, enabled flag and
 * selection callback unchanged to q3_2.a and returns its result.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.reasons.ComponentHostT
import com.google.android.gms.internal.measurement.q3_2

@Composable
fun ChipGroupContent(
    modifier: Modifier,
    items: List<ComponentHostT>,
    selectedItems: List<ComponentHostT>,
    enabled: Boolean,
    onSelect: (ComponentHostT) -> Unit,
) = q3_2.a(modifier, items, selectedItems, enabled, onSelect)
