// R8 short name of the app's star bounce effect (RatingBar's LaunchedEffect body), used by the compiled Compose bodies.
package ya

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.data.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After a star was clicked, bounces the star at [index]: it grows and returns to its size, each
 * star a little after the one before it, so the selection runs along the row.
 */
class h_2(
    private val scale: Animatable<Float, AnimationVector1D>,
    private val index: Int,
    private val clicked: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (clicked.value) {
            AppUtils.animateStarScale(scale, 1.3f, index * 100)
        }
    }
}
