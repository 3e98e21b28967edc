/*
 * Builds a clickable modifier that runs a callback, may flip an expanded flag, then animates a
 * rotation to 180 or 0 to match it, remembering one interaction source across recompositions.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleClickableModifier(
    private val onClick: () -> Unit,
    private val toggleEnabled: Float,
    private val expanded: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val rotation: Animatable<Float, AnimationVector1D>,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every replaceable group opened here is closed before returning; unbalanced start and end
        // calls would break the Composer's group structure.
        composer.startReplaceableGroup(1587470550)
        // Remembered interaction source, created on first composition
        composer.startReplaceableGroup(-492369756)
        val remembered = composer.rememberedValue()
        val interactionSource = if (remembered == Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        // With indication set to null, a click shows no visual feedback such as a ripple.
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
        ) {
            onClick()
            // onClick runs first and still sees the old expanded value; the flag flips only when
            // toggleEnabled is exactly 1f.
            if (toggleEnabled == 1f) {
                expanded.value = !expanded.value
            }
            // The coroutine reads expanded after the flip, so a false-to-true click animates from
            // 0 toward 180.
            scope.launch {
                val newValue = if (expanded.value) 180f else 0f
                rotation.animateTo(newValue)
            }
        }
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
