/*
 * Holds an IntSize animation together with a start size that callers can reassign.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

data class AnimData(
    val anim: Animatable<IntSize, AnimationVector2D>,
    var startSize: IntSize
)
