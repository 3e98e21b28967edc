/*
 * Rotates an icon to match an expanded flag: 180 degrees when expanded, 0 when not; animate
 * suspends until the animation finishes, so it must be called from a coroutine.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

class RotateIconAnimation(
    private val rotatable: Animatable<Float, AnimationVector1D>,
    private val expanded: MutableState<Boolean>,
) {

    suspend fun animate() {
        val newValue = if (expanded.value) 180f else 0f
        rotatable.animateTo(newValue)
    }

}
