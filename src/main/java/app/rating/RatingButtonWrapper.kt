/*
 * Holds a rating button's modifier, flags and click handler as a composable lambda, so invoking it
 * during composition renders RatingButton with exactly those values.
 */
package app.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hh.RatingButton

class RatingButtonWrapper(
    val modifier: Modifier,
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val checked: Boolean
): @Composable () -> Unit
{
    @Composable
    override fun invoke() =
        RatingButton(
            modifier = modifier,
            selected = selected,
            enabled = enabled,
            onClick = onClick,
            checked = checked
        )
}
