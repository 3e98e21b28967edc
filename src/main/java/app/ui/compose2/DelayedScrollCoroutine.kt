/*
 * Pulses the scale through AppUtils only while enabledState is true; for example, count 3 gives a
 * target of 1.3 and a last argument of 130.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import app.data.AppUtils
import motion.AnimatedScale

suspend fun DelayedScrollCoroutine(
    scale: AnimatedScale,
    count: Int,
    enabledState: MutableState<Boolean>
) {
    if (enabledState.value) {
        AppUtils.pulseAnimation(scale, 1.0f + (count.toFloat() * 0.1f), 100 + count * 10)
    }
}
