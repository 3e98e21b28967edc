// R8 short name of androidx.compose.animation.core.TweenSpec's constructor (with defaults), used by the compiled Compose bodies; passes through to it.
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

/** TweenSpec(durationMillis, delay, easing); a set bit of [mask] (2 delay, 4 easing) keeps the default. */
fun m1_2(durationMillis: Int, delay: Int, easing: Easing?, mask: Int): TweenSpec<Float> = TweenSpec(
    durationMillis,
    if (mask and 2 != 0) 0 else delay,
    if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
)
