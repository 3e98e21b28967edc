// R8 short name of the app's merged effect lambdas used by the compiled Compose bodies; h_2 is a rating star's pop when the rating is tapped.
package ya

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.data.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the rating changes: after a tap ([clicked]) the star at [index] pops (AppUtils.animateStarScale),
 * each star a little after the one before it; a rating given otherwise leaves the stars still.
 */
class h_2(
    private val scale: Animatable<Float, AnimationVector1D>,
    private val index: Int,
    private val clicked: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!clicked.value) return
        AppUtils.animateStarScale(scale, 1.2f, index * 50)
    }
}
