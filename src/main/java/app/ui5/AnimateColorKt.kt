/*
 * Animates a Color toward a target as Compose state, with a shared spring spec as the default. The
 * TweenSpec overload forwards to the general one with the default label and no finished listener.
 * The general one remembers a vector converter for each color space of the target and hands it to
 * animateValueAsState. That call returns a State that moves toward each new target.
 */
package app.ui5

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Created once, so every call without an explicit spec reuses this instance.
 */
val DefaultSpring: SpringSpec<Color> = spring()

@Composable
fun animateColor(targetValue: Color, animationSpec: TweenSpec<Color>): State<Color> {
    // Naming finishedListener makes this call resolve to the general overload, so the function
    // does not call itself.
    return animateColor(targetValue, animationSpec, finishedListener = null)
}

@Composable
fun animateColor(
    targetValue: Color,
    animationSpec: AnimationSpec<Color> = DefaultSpring,
    label: String = "ColorAnimation",
    finishedListener: ((Color) -> Unit)? = null
): State<Color> {
    // The converter depends on the color space, so it is rebuilt when that changes.
    val converter = remember(targetValue.colorSpace) {
        Color.VectorConverter(targetValue.colorSpace)
    }
    return animateValueAsState(
        targetValue,
        converter,
        animationSpec,
        label = label,
        finishedListener = finishedListener
    )
}
